package components;

import deferred.DeferredHandler;

/**
 * A provider whose value arrives later, once; a handler waits for it until then.
 */
public final class DeferredProvider {
    public static final Object NOT_PROVIDED = new Object();

    public Object delegate = NOT_PROVIDED;
    public DeferredHandler pendingHandler;

    public DeferredProvider(DeferredHandler pendingHandler) {
        this.pendingHandler = pendingHandler;
    }
}
