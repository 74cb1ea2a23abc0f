package workers;

import results.SettableResult;

/**
 * Runs one worker; resultFuture is its outcome.
 */
public final class WorkerWrapper {
    public final SettableResult resultFuture = new SettableResult();
}
