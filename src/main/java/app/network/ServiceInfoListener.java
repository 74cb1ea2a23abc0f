/*
 * Per-service info callback that ServiceUpdateTask registers on API 34 and later, kept in the
 * owner's infoCallbacks under the service id. Every callback acts only while its generation still
 * equals the owner's, so callbacks from an earlier discovery run do nothing. Updates are reported
 * through ChannelSubscriber.reportService. Loss or failed registration emits a remove event with
 * the id.
 */
package app.network;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceInfoListener implements NsdManager.ServiceInfoCallback {
    public final int generation;
    public final ChannelSubscriber owner;
    public final String serviceName;

    public ServiceInfoListener(int i, ChannelSubscriber channelSubscriber, String str) {
        this.generation = i;
        this.owner = channelSubscriber;
        this.serviceName = str;
    }

    public final void onServiceInfoCallbackRegistrationFailed(int i) {
        if (this.generation == this.owner.generation) {
            // Only a failed registration drops the map entry. onServiceLost leaves it in place, so
            // ServiceUpdateTask's remove path can still unregister it.
            this.owner.infoCallbacks.remove(this.serviceName);
            this.owner.eventSink.invoke(MapsKt.mapOf(new Pair("type", "remove"), new Pair("id", this.serviceName)));
        }
    }

    public final void onServiceInfoCallbackUnregistered() {
    }

    public final void onServiceLost() {
        if (this.generation == this.owner.generation) {
            this.owner.eventSink.invoke(MapsKt.mapOf(new Pair("type", "remove"), new Pair("id", this.serviceName)));
        }
    }

    public final void onServiceUpdated(NsdServiceInfo nsdServiceInfo) {
        Intrinsics.checkNotNullParameter(nsdServiceInfo, "info");
        if (this.generation == this.owner.generation) {
            ChannelSubscriber.reportService(this.owner, this.serviceName, nsdServiceInfo);
        }
    }
}
