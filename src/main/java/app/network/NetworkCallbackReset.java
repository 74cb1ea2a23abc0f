/*
 * Runnable that tears down an EventChannel's subscriber: it disables the subscriber, clears its
 * registered flag, unregisters its network callback and then drops the channel's reference. Both
 * kinds run the same steps.
 */
package app.network;

public final class NetworkCallbackReset implements Runnable {
    public final int kind;
    public final EventChannel owner;

    public NetworkCallbackReset(EventChannel eventChannel, int i) {
        this.kind = i;
        this.owner = eventChannel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        EventChannel eventChannel = this.owner;
        switch (i) {
            case 0:
                ChannelSubscriber channelSubscriber = eventChannel.subscriber;
                if (channelSubscriber != null) {
                    channelSubscriber.setEnabled(false);
                    channelSubscriber.networkCallbackRegistered = false;
                    try {
                        // Any exception from unregistering is swallowed, so a callback that was
                        // never registered, or was already removed, does not stop the teardown.
                        channelSubscriber.connectivityManager.unregisterNetworkCallback(channelSubscriber.networkCallback);
                    } catch (Exception unused) {
                    }
                }
                // The reference is cleared even when no subscriber was set, so running the task
                // twice is harmless: the second run finds null and only reassigns it.
                eventChannel.subscriber = null;
                return;
            default:
                ChannelSubscriber channelSubscriber2 = eventChannel.subscriber;
                if (channelSubscriber2 != null) {
                    channelSubscriber2.setEnabled(false);
                    channelSubscriber2.networkCallbackRegistered = false;
                    try {
                        channelSubscriber2.connectivityManager.unregisterNetworkCallback(channelSubscriber2.networkCallback);
                    } catch (Exception unused2) {
                    }
                }
                eventChannel.subscriber = null;
                return;
        }
    }
}
