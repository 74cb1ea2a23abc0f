package blocks;

import markup.Style;
import spancore.MarkdownSpan;

/**
 * Marks a heading block with its level and the style it was built with.
 */
public final class HeadingSpan implements MarkdownSpan {
    public final int level;
    public final Style style;

    public HeadingSpan(int level, Style style) {
        this.level = level;
        this.style = style;
    }
}
