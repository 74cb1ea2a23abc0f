package workers;

import app.core.TaskId;

/**
 * The token a task was started with.
 */
public final class StartToken {
    public final TaskId id;

    public StartToken(TaskId id) {
        this.id = id;
    }
}
