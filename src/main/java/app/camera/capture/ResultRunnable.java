/*
 * A task that, when run, hands its image to the dispatcher's final-result callback; kind is stored
 * but run does not read it.
 */
package app.camera.capture;

/**
 * Kind 2 hands the final image to the dispatcher.
 */
public final class ResultRunnable implements Runnable {
    public final CallbackDispatcher dispatcher;
    public final int kind;
    public final Object image;

    public ResultRunnable(CallbackDispatcher dispatcher, int kind, Object image) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.image = image;
    }

    @Override
    public void run() {
        dispatcher.onFinalResult(image);
    }
}
