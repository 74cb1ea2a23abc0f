package app.dispatch;

/**
 * A request for a handler.
 */
public final class DispatchRequest {
    public final Object payload;

    public DispatchRequest(Object payload) {
        this.payload = payload;
    }
}
