package app.ui.dispatch;

import app.camera.PrefetchCallback;

/**
 * Schedules the prefetch of a lazy list item: its index and packed constraints; returns a handle
 * on the request.
 */
public interface PrefetchScheduler {
    Object schedule(int index, long constraints, boolean urgent, PrefetchCallback callback);
}
