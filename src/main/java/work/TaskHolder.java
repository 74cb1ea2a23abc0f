package work;

/**
 * Holds a task's future.
 */
public final class TaskHolder {
    public final Object future;

    public TaskHolder(Object future) {
        this.future = future;
    }
}
