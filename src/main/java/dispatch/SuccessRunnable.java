/*
 * Calls onSuccess on the listener when run. The handler must be a CallbackHandler or the cast
 * fails, and kind is never read.
 */
package dispatch;

import android.os.Handler;

/**
 * Tells the handler's listener of a success.
 */
public final class SuccessRunnable implements Runnable {
    private final Handler handler;
    private final int kind;

    public SuccessRunnable(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((CallbackHandler) handler).listener.onSuccess();
    }
}
