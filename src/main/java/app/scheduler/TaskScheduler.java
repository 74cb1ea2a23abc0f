/*
 * Holds the executor that background tasks run on, with one shared instance made when the class
 * loads.
 */
package app.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background tasks; one instance is shared.
 */
public final class TaskScheduler {
    /**
     * A cached pool starts threads as needed and reuses idle ones.
     */
    public static final TaskScheduler shared = new TaskScheduler(Executors.newCachedThreadPool());

    public final ExecutorService executor;

    public TaskScheduler(ExecutorService executor) {
        this.executor = executor;
    }
}
