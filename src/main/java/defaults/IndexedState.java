package defaults;

/**
 * A state at an index.
 */
public final class IndexedState {
    public int index;

    public IndexedState(int index) {
        this.index = index;
    }
}
