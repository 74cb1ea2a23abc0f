package app.core;

/**
 * A work item's id and generation.
 */
public final class TaskId {
    public final String id;
    public final int generation;

    public TaskId(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
