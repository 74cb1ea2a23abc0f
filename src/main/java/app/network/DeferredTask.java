/*
 * Runnable that carries a boolean to one of two targets when it runs, usually after being posted
 * to a handler. Kind 0 passes the flag to the EventChannel's current subscriber and does nothing
 * if there is none. Any other kind treats the target as a NetworkWatcher and stores the flag on
 * that watcher's monitor.
 */
package app.network;

import com.bumptech.glide.util.Util;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public DeferredTask(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = this.enabled;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChannelSubscriber channelSubscriber = ((EventChannel) obj).subscriber;
                if (channelSubscriber != null) {
                    channelSubscriber.setEnabled(z);
                    return;
                }
                return;
            default:
                NetworkWatcher networkWatcher = (NetworkWatcher) obj;
                // NetworkWatcher posts kind 1 tasks to the UI thread handler, so this main-thread
                // check holds for them. Run on any other thread, it throws.
                Util.assertMainThread();
                C6.d_2 monitor = (C6.d_2) networkWatcher.target;
                // The listener is told only when the stored flag actually changes, so repeated calls
                // with the same value do nothing.
                boolean z2 = monitor.isConnected;
                monitor.isConnected = z;
                if (z2 != z) {
                    monitor.listener.onConnectivityChanged(z);
                    return;
                }
                return;
        }
    }
}
