package B;

/**
 * Listens to a drawable's corner changes on behalf of y, the view that shows it.
 */
public final class v0_2 {
    public final Object y;

    public v0_2(Object y) {
        this.y = y;
    }
}
