package app.handlers;

import app.dispatch.DispatchRequest;

/**
 * Handles a dispatched request.
 */
public interface RequestHandler {
    Object invoke(DispatchRequest request);
}
