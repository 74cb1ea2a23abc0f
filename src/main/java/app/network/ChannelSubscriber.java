/*
 * Finds one DNS-SD service type through NsdManager and sends each resolved service to eventSink as
 * an update map. setEnabled starts or stops discovery. Found services wait in pendingResolves, and
 * resolveNext resolves them one at a time, first in first out. Each listener keeps the generation
 * it was created under; resolveNext ignores any call whose generation is not the current one.
 * Turning discovery off clears the services, the info callbacks, the queue and the active resolve
 * together.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Discovers the app's services on the local network for one channel. All state is touched on
 * handler's thread; generation tells the current discovery from stale callbacks.
 */
public final class ChannelSubscriber {
    /** The DNS-SD type the app's devices announce. */
    public static final String SERVICE_TYPE = "_cherrystudio._tcp.";

    /**
     * The thread that all this state is read and written on.
     */
    public final Handler handler;
    public final Executor executor;
    public final NsdManager nsdManager;
    public final ConnectivityManager connectivityManager;
    /**
     * Watches network changes from construction onward, whether or not discovery is enabled.
     */
    public final NetworkWatcher networkCallback;
    public boolean networkCallbackRegistered;
    /**
     * Tags each listener when it is created. Calls that carry an older value are stale and do
     * nothing.
     */
    public int generation;
    public Function1 eventSink;
    /**
     * Starts false, so the first call to setEnabled(false) does nothing.
     */
    public boolean enabled;
    public ServiceDiscoveryListener discoveryListener;
    /**
     * A LinkedHashMap, so services are kept in the order they were inserted.
     */
    public final LinkedHashMap<String, NsdServiceInfo> services = new LinkedHashMap<>();
    public final Map<String, NsdManager.ServiceInfoCallback> infoCallbacks = new HashMap<>();
    /**
     * Services waiting to be resolved, each as an (id, info) pair, oldest first.
     */
    public final ArrayDeque<Pair<String, NsdServiceInfo>> pendingResolves = new ArrayDeque<>();
    /**
     * Non-null while a resolve is in progress. resolveNext starts nothing until it is null again.
     */
    public ServiceResolveListener activeResolve;

    public ChannelSubscriber(Context context, Handler handler, int generation, Function1 eventSink) {
        this.handler = handler;
        // Every task given to this executor is posted to the handler, so it runs on the handler's
        // thread.
        this.executor = handler::post;
        this.generation = generation;
        this.eventSink = eventSink;
        this.nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.networkCallback = new NetworkWatcher(0, this);
        // An empty builder makes a request with default capabilities. The callback stays
        // registered when discovery is turned off.
        this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
        this.networkCallbackRegistered = true;
    }

    /**
     * Starts discovery under the current generation, or stops it and forgets every service.
     */
    public void setEnabled(boolean enabled) {
        // A repeated value does nothing. This keeps discoverServices from being called twice and
        // keeps stopServiceDiscovery from being called with no listener.
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            // The new listener keeps the generation current at this moment, so raising the
            // generation later makes its callbacks stale.
            this.discoveryListener = new ServiceDiscoveryListener(this, this.generation);
            this.nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, this.discoveryListener);
            return;
        }
        // NsdManager throws when the listener is not registered. The error is ignored so the
        // cleanup below still runs.
        try {
            this.nsdManager.stopServiceDiscovery(this.discoveryListener);
        } catch (Exception ignored) {
        }
        this.discoveryListener = null;
        // Loops over a copy of the values and ignores each failure, so an unregister is attempted
        // for every callback.
        for (NsdManager.ServiceInfoCallback callback : new ArrayList<>(this.infoCallbacks.values())) {
            try {
                this.nsdManager.unregisterServiceInfoCallback(callback);
            } catch (Exception ignored) {
            }
        }
        this.infoCallbacks.clear();
        this.services.clear();
        this.pendingResolves.clear();
        // With this cleared, resolveNext can start resolving as soon as services are queued again.
        this.activeResolve = null;
    }

    /**
     * Resolves the next queued service when none is being resolved.
     */
    public void resolveNext(int generation) {
        // Example: a call carrying generation 4 while the current generation is 5 returns here,
        // and so does any call made while a resolve is active or the queue is empty.
        if (generation != this.generation || this.activeResolve != null || this.pendingResolves.isEmpty()) {
            return;
        }
        Pair<String, NsdServiceInfo> next = this.pendingResolves.removeFirst();
        this.activeResolve = new ServiceResolveListener(this, generation, next.getFirst(), next.getSecond());
        // Resolves run one at a time because activeResolve is now set. Only the pair's info is
        // passed to NsdManager; the id goes to the listener.
        this.nsdManager.resolveService(next.getSecond(), this.activeResolve);
    }

    /** A service is known by its name. */
    public static String serviceId(ChannelSubscriber subscriber, NsdServiceInfo info) {
        // The id is the service name alone, so two services with the same name get the same id.
        return info.getServiceName();
    }

    /**
     * Sends the service's name, first address, port and TXT attributes as an update.
     */
    public static void reportService(ChannelSubscriber subscriber, String id, NsdServiceInfo info) {
        // This can be empty, and then host is sent as null.
        List<InetAddress> addresses = info.getHostAddresses();
        Map<String, String> txt = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> entry : info.getAttributes().entrySet()) {
            // Values are decoded as UTF-8, and malformed bytes become replacement characters. A
            // key whose value is null stays in the map with null.
            txt.put(entry.getKey(), entry.getValue() == null ? null : new String(entry.getValue(), StandardCharsets.UTF_8));
        }
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", "update");
        event.put("id", id);
        event.put("name", info.getServiceName());
        // Only the first address is sent; any other addresses are dropped.
        event.put("host", addresses.isEmpty() ? null : addresses.get(0).getHostAddress());
        event.put("port", info.getPort());
        event.put("txt", txt);
        // The event goes to the sink on the calling thread.
        subscriber.eventSink.invoke(event);
    }
}
