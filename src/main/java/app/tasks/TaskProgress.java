package app.tasks;

/**
 * Saved progress: the index reached, whether it was the final step and its payload.
 */
public final class TaskProgress {
    public final int index;
    public final boolean isFinal;
    public final Object payload;

    public TaskProgress(int index, boolean isFinal, Object payload) {
        this.index = index;
        this.isFinal = isFinal;
        this.payload = payload;
    }
}
