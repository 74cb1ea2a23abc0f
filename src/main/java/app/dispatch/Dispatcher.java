package app.dispatch;

/**
 * Dispatches a request to its handler.
 */
public interface Dispatcher {
    Object dispatch(DispatchRequest request);
}
