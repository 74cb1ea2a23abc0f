/*
 * Stores one keyboard transition as final fields set only by the constructor, so an event cannot
 * change after creation; surfaceId and viewId locate the view the event belongs to.
 */
package keyboardevents;

/**
 * A keyboard transition event for a view: its type, height, progress and duration.
 */
public final class KeyboardTransitionEvent {
    /**
     * Three type codes, numbered 1 to 3.
     */
    public static final int START = 1;
    public static final int MOVE = 2;
    public static final int END = 3;

    public final int surfaceId;
    public final int viewId;
    public final int type;
    public final double height;
    public final double progress;
    public final int duration;
    public final int target;

    public KeyboardTransitionEvent(int surfaceId, int viewId, int type, double height, double progress, int duration, int target) {
        this.surfaceId = surfaceId;
        this.viewId = viewId;
        this.type = type;
        this.height = height;
        this.progress = progress;
        this.duration = duration;
        this.target = target;
    }
}
