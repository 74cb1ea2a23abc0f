package workers;

import app.core.TaskId;

/**
 * Told when a task finished executing, and whether it needs rescheduling.
 */
public interface ExecutionListener {
    void onExecuted(TaskId id, boolean needsReschedule);
}
