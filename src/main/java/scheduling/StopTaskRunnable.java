package scheduling;

/**
 * Stops a running task through its scheduler.
 */
public final class StopTaskRunnable {
    public final Object scheduler;

    public StopTaskRunnable(Object scheduler) {
        this.scheduler = scheduler;
    }
}
