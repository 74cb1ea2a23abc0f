package lists;

/**
 * The marker a bullet list item starts with.
 */
public final class ListMarker {
    public final String symbol;

    public ListMarker(String symbol) {
        this.symbol = symbol;
    }
}
