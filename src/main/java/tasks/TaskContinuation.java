package tasks;

/**
 * Runs after a task and gives the next result.
 */
public interface TaskContinuation {
    Object then(Task task);
}
