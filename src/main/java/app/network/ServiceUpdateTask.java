/*
 * Runnable posted to a ChannelSubscriber's handler that applies one discovery event: kind 0 adds a
 * found service, and any other kind removes a lost one. Both ignore events whose generation is not
 * the subscriber's current one. An added service gets its details from a per-service info callback
 * on API 34 and later. On older versions it is queued in pendingResolves and resolved one at a
 * time through resolveNext. Removal drops the service, unregisters its info callback where there
 * is one, and emits a remove event.
 */
package app.network;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ServiceUpdateTask implements Runnable {
    public final int kind;
    public final int generation;
    public final ChannelSubscriber owner;
    public final NsdServiceInfo serviceInfo;

    public ServiceUpdateTask(int i, ChannelSubscriber channelSubscriber, NsdServiceInfo nsdServiceInfo, int i2) {
        this.kind = i2;
        this.generation = i;
        this.owner = channelSubscriber;
        this.serviceInfo = nsdServiceInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = this.generation;
        ChannelSubscriber channelSubscriber = this.owner;
        switch (i) {
            case 0:
                LinkedHashMap linkedHashMap = channelSubscriber.services;
                // At most 64 services are tracked: when 64 are already present, a newly found
                // service is dropped and does not replace one.
                if (i2 == channelSubscriber.generation && linkedHashMap.size() < 64) {
                    NsdServiceInfo nsdServiceInfo = this.serviceInfo;
                    String id = ChannelSubscriber.serviceId(channelSubscriber, nsdServiceInfo);
                    // A service already known under the same id is ignored, so repeated found
                    // events do not register it twice.
                    if (!linkedHashMap.containsKey(id)) {
                        linkedHashMap.put(id, nsdServiceInfo);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ServiceInfoListener serviceInfoListener = new ServiceInfoListener(i2, channelSubscriber, id);
                            Map callbacks = channelSubscriber.infoCallbacks;
                            // The listener is stored before registering so that its own failure
                            // callback can find and remove the entry.
                            callbacks.put(id, serviceInfoListener);
                            try {
                                channelSubscriber.nsdManager.registerServiceInfoCallback(nsdServiceInfo, channelSubscriber.executor, serviceInfoListener);
                                return;
                            } catch (Exception unused) {
                                // If registration throws, the service stays in services with no
                                // callback, and the sink receives a bare unavailable event.
                                callbacks.remove(id);
                                channelSubscriber.eventSink.invoke(MapsKt.mapOf(new Pair("type", "unavailable")));
                                return;
                            }
                        } else {
                            channelSubscriber.pendingResolves.addLast(new Pair(id, nsdServiceInfo));
                            channelSubscriber.resolveNext(i2);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                if (i2 != channelSubscriber.generation) {
                    return;
                }
                NsdServiceInfo nsdServiceInfo2 = this.serviceInfo;
                String id2 = ChannelSubscriber.serviceId(channelSubscriber, nsdServiceInfo2);
                channelSubscriber.services.remove(id2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    NsdManager.ServiceInfoCallback callback = channelSubscriber.infoCallbacks.remove(id2);
                    if (callback != null) {
                        try {
                            channelSubscriber.nsdManager.unregisterServiceInfoCallback(callback);
                        } catch (Exception unused2) {
                        }
                    }
                }
                // The remove event is sent even when the id was not tracked.
                channelSubscriber.eventSink.invoke(MapsKt.mapOf(new Pair("type", "remove"), new Pair("id", id2)));
                return;
        }
    }
}
