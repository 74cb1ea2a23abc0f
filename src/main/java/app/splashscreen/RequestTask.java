package app.splashscreen;

import app.bridge2.ObjectAdapter;
import app.camera.SurfaceRequest;

/**
 * Kind 22 hands a surface request to its adapter again on the main thread.
 */
public final class RequestTask implements Runnable {
    public final ObjectAdapter adapter;
    public final int kind;
    public final SurfaceRequest request;

    public RequestTask(ObjectAdapter adapter, int kind, SurfaceRequest request) {
        this.adapter = adapter;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        adapter.onSurfaceRequested(request);
    }
}
