package app.scroll;

/**
 * The number of grid slots an item takes.
 */
public final class ItemSpan {
    public final long span;

    public ItemSpan(long span) {
        this.span = span;
    }
}
