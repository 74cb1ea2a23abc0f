package lifecycle;

/**
 * Companion object of a screen event class; the index tells which event class it serves.
 */
public final class IndexedObserver {
    public final int index;

    public IndexedObserver(int index) {
        this.index = index;
    }
}
