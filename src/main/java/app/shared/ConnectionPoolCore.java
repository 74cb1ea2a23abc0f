package app.shared;

import app.scheduler.TaskScheduler;

/**
 * An HTTP connection pool whose cleanup runs on a task scheduler.
 */
public final class ConnectionPoolCore {
    public final TaskScheduler scheduler;

    public ConnectionPoolCore(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
