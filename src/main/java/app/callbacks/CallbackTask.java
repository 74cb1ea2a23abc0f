package app.callbacks;

import app.bridge2.ObjectAdapter;
import app.preview.PreviewView;

/**
 * A preview callback: kind 12 lays the preview out again for its new transformation; kind 13
 * clears the pending transform once the surface is no longer used.
 */
public final class CallbackTask implements Runnable {
    public final ObjectAdapter adapter;
    public final Object first;
    public final Object second;
    public final int kind;

    public CallbackTask(ObjectAdapter adapter, Object first, Object second, int kind) {
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        PreviewView previewView = (PreviewView) adapter.target;
        if (kind == 13) {
            previewView.pendingTransform.compareAndSet(first, null);
            return;
        }
        previewView.requestLayout();
    }
}
