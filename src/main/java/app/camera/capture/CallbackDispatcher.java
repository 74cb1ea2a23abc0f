package app.camera.capture;

import android.graphics.Bitmap;

import java.util.concurrent.Executor;

/**
 * Delivers a capture's postview bitmap and final image to its callback on executor.
 */
public abstract class CallbackDispatcher {
    public final Executor executor;

    public CallbackDispatcher(Executor executor) {
        this.executor = executor;
    }

    public abstract void onPostviewBitmap(Bitmap bitmap);

    public abstract void onFinalResult(Object image);
}
