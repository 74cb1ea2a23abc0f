package blocks;

import spancore.MarkdownSpan;

/**
 * Marks an item of a bullet list with its nesting level and scale.
 */
public final class BulletListSpan implements MarkdownSpan {
    public final int level;
    public final float scale;

    public BulletListSpan(int level, float scale) {
        this.level = level;
        this.scale = scale;
    }
}
