package markup;

/**
 * A block of the parsed markdown: its nesting level (heading level for headings) and its number
 * in an ordered list.
 */
public final class BlockRange {
    public final int level;
    public final int number;

    public BlockRange(int level, int number) {
        this.level = level;
        this.number = number;
    }
}
