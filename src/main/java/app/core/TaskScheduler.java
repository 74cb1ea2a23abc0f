package app.core;

import workers.StartToken;

/**
 * Stops running work by its start token, with a stop reason.
 */
public interface TaskScheduler {
    void stopTask(StartToken token, int reason);
}
