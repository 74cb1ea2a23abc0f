package futures;

import async.PendingResult;

/**
 * Turns an input into a pending result.
 */
public interface ResultCallback {
    PendingResult apply(Object input);
}
