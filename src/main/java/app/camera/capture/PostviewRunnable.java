/*
 * A task that, when run, hands its bitmap to the dispatcher's postview callback on whichever
 * thread runs it.
 */
package app.camera.capture;

import android.graphics.Bitmap;

/**
 * Kind 1 hands the postview bitmap to the dispatcher.
 */
public final class PostviewRunnable implements Runnable {
    public final CallbackDispatcher dispatcher;
    public final Bitmap bitmap;
    /**
     * Stored with the task, but run does not read it.
     */
    public final int kind;

    public PostviewRunnable(CallbackDispatcher dispatcher, Bitmap bitmap, int kind) {
        this.dispatcher = dispatcher;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.onPostviewBitmap(bitmap);
    }
}
