/*
 * Discovery callbacks for one discovery run, tagged with the subscriber's generation at creation.
 * Found and lost services, and a failed start, are posted to the subscriber's handler so the
 * handling runs there. Each post carries the generation so that stale events can be told apart;
 * ServiceUpdateTask, for one, drops events whose generation no longer matches. Started, stopped
 * and failed-stop events are only checked for a non-null type and are otherwise ignored.
 */
package app.network;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import app.camera.DispatchTask;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {
    public final ChannelSubscriber owner;
    public final int generation;

    public ServiceDiscoveryListener(ChannelSubscriber owner, int generation) {
        this.owner = owner;
        this.generation = generation;
    }

    public final void onDiscoveryStarted(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
    }

    public final void onDiscoveryStopped(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
    }

    public final void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "service");
        ChannelSubscriber channelSubscriber = this.owner;
        // Kind 0 of ServiceUpdateTask adds the service; onServiceLost uses kind 1 to remove it.
        channelSubscriber.handler.post(new ServiceUpdateTask(this.generation, channelSubscriber, nsdServiceInfo, 0));
    }

    public final void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "service");
        ChannelSubscriber channelSubscriber = this.owner;
        channelSubscriber.handler.post(new ServiceUpdateTask(this.generation, channelSubscriber, nsdServiceInfo, 1));
    }

    public final void onStartDiscoveryFailed(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "type");
        ChannelSubscriber channelSubscriber = this.owner;
        channelSubscriber.handler.post(new DispatchTask(this.generation, channelSubscriber, 3));
    }

    public final void onStopDiscoveryFailed(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "type");
    }
}
