package dispatch;

/**
 * Companion object of a screen event class; the index tells which event class it serves.
 */
public final class IndexedHandler {
    public final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }
}
