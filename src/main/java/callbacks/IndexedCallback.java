package callbacks;

/**
 * Companion object of a screen event class; the index tells which event class it serves.
 */
public final class IndexedCallback implements m5.A_2 {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public String getEventName() {
        return "topAppear";
    }

    @Override
    public String h() {
        return "onAppear";
    }
}
