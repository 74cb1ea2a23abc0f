package dispatch;

/**
 * Companion object of a screen event class; the index tells which event class it serves.
 */
public final class IndexedHandler implements m5.A_2 {
    public final int index;

    public IndexedHandler(int index) {
        this.index = index;
    }

    @Override
    public String getEventName() {
        return "topDisappear";
    }

    @Override
    public String h() {
        return "onDisappear";
    }
}
