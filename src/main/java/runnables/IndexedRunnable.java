package runnables;

import app.network.ServiceResolveListener;

/**
 * Kind 18 retries a service resolve that failed because another resolve was still active; it is
 * dropped once the listener is no longer the subscriber's active resolve of this generation.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ServiceResolveListener listener = (ServiceResolveListener) this.target;
        if (listener.generation == listener.owner.generation && listener.owner.activeResolve == listener) {
            listener.owner.nsdManager.resolveService(listener.serviceInfo, listener);
        }
    }
}
