package blocks;

import spancore.MarkdownSpan;

/**
 * Marks an item of an ordered list with its scale, nesting level and number.
 */
public final class OrderedListSpan implements MarkdownSpan {
    public final float scale;
    public final int level;
    public final int number;

    public OrderedListSpan(float scale, int level, int number) {
        this.scale = scale;
        this.level = level;
        this.number = number;
    }
}
