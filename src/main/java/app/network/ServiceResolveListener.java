/*
 * Resolve callback for one queued service in the pre-API-34 path, where the subscriber resolves
 * services one at a time through activeResolve and resolveNext. Platform callbacks are posted to
 * the subscriber's handler instead of being handled on the callback thread.
 */
package app.network;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import app.camera.DispatchRunnable;
import app.camera.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceResolveListener implements NsdManager.ResolveListener {
    public final ChannelSubscriber owner;
    public final int generation;
    public final String serviceName;
    public final NsdServiceInfo serviceInfo;

    public ServiceResolveListener(ChannelSubscriber owner, int generation, String serviceName, NsdServiceInfo serviceInfo) {
        this.owner = owner;
        this.generation = generation;
        this.serviceName = serviceName;
        this.serviceInfo = serviceInfo;
    }

    public final void handleResolved(NsdServiceInfo info) {
        ChannelSubscriber subscriber = this.owner;
        // A resolve from an older generation, or one that is no longer the active one, is ignored
        // entirely and does not advance the queue.
        if (this.generation != subscriber.generation || subscriber.activeResolve != this) {
            return;
        }
        subscriber.activeResolve = null;
        // A service removed while it was resolving is not reported, and a null info reports
        // nothing. In both cases the next queued service is still started.
        if (subscriber.services.containsKey(this.serviceName) && info != null) {
            ChannelSubscriber.reportService(subscriber, this.serviceName, info);
        }
        subscriber.resolveNext(this.generation);
    }

    public final void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "service");
        ChannelSubscriber channelSubscriber = this.owner;
        channelSubscriber.handler.post(new TaskRunnable(i, channelSubscriber, this));
    }

    public final void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "service");
        this.owner.handler.post(new DispatchRunnable(this, 17, nsdServiceInfo));
    }
}
