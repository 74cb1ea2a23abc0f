/*
 * When posted and run, it casts its handler to a CallbackHandler and passes the stored exception
 * to that handler listener's onFailure.
 */
package tasks;

import android.os.Handler;

import dispatch.CallbackHandler;

/**
 * Tells the handler's listener of a failure.
 */
public final class FailureRunnable implements Runnable {
    /**
     * The handler must be a CallbackHandler, or run throws ClassCastException.
     */
    private final Handler handler;
    private final int kind;
    private final Exception exception;

    public FailureRunnable(Handler handler, int kind, Exception exception) {
        this.handler = handler;
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public void run() {
        ((CallbackHandler) handler).listener.onFailure(exception);
    }
}
