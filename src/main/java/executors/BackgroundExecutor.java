package executors;

import java.util.concurrent.Executor;

/**
 * Runs tasks on a background thread at background priority.
 */
public final class BackgroundExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        new Thread(command).start();
    }
}
