package app.layout;

/**
 * Places content along one axis of a window.
 */
public final class AxisPlacement {
    private AxisPlacement() {
    }

    /**
     * The content starts at position when forward is true, or ends there otherwise; it is then
     * kept inside the window where it fits.
     */
    public static int place(int position, int contentSize, int windowSize, boolean forward) {
        int start = forward ? position : position - contentSize;
        return Math.max(0, Math.min(start, windowSize - contentSize));
    }
}
