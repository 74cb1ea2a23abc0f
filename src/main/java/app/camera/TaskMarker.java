package app.camera;

/**
 * Marks the thread that is running a task.
 */
public final class TaskMarker {
    public final ThreadLocal<Boolean> insideTask = new ThreadLocal<>();
}
