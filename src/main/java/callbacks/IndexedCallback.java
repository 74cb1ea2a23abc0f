package callbacks;

/**
 * Companion object of a screen event class; the index tells which event class it serves.
 */
public final class IndexedCallback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }
}
