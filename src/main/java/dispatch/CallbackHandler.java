package dispatch;

import android.os.Handler;
import android.os.Looper;

import listeners.CompletionListener;

/**
 * A handler that tells its listener, on its own thread, how an operation ended.
 */
public class CallbackHandler extends Handler {
    public final CompletionListener listener;

    public CallbackHandler(Looper looper, CompletionListener listener) {
        super(looper);
        this.listener = listener;
    }
}
