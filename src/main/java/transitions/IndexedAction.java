package transitions;

/**
 * Companion object of a screen event class; the index tells which event class it serves.
 */
public final class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }
}
