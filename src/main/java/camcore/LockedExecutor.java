/*
 * Forwards each task straight to the wrapped ExecutorService. The lock object is kept for callers,
 * and execute itself never takes it.
 */
package camcore;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on service; lock guards its shutdown.
 */
public final class LockedExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService service;

    public LockedExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
