package app.camera.capture;

import futures.Completer;

/**
 * Where a capture stands: aborted, its capture step's completer, and whether it completed.
 */
public final class RequestState {
    public final CallbackDispatcher dispatcher;
    public final Completer captureCompleter = new Completer();
    public boolean aborted;
    public boolean completed;

    public RequestState(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void markCompleted() {
        completed = true;
    }
}
