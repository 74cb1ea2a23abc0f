/*
 * Adapts a TrackedRequest to CompleterBinder: binding stores the given completer in one of the
 * owner's two completer fields, chosen by kind, and returns that future's label.
 */
package app.camera.capture;

import concurrentfutures.CompleterBinder;
import concurrentfutures.FutureCompleter;

public final class CompleterAdapter implements CompleterBinder {
    public final int kind;
    public final TrackedRequest owner;

    public CompleterAdapter(TrackedRequest owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object bind(FutureCompleter completer) {
        // Kind 0 fills captureCompleter; any other kind value fills requestCompleter.
        switch (this.kind) {
            case 0:
                this.owner.captureCompleter = completer;
                return "CaptureCompleteFuture";
            default:
                this.owner.requestCompleter = completer;
                return "RequestCompleteFuture";
        }
    }
}
