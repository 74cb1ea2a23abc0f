package lifecycle;

/**
 * Companion object of a screen event class; the index tells which event class it serves.
 */
public final class IndexedObserver implements m5.A_2 {
    public final int index;

    public IndexedObserver(int index) {
        this.index = index;
    }

    @Override
    public String getEventName() {
        return "topWillDisappear";
    }

    @Override
    public String h() {
        return "onWillDisappear";
    }
}
