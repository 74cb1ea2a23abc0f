/*
 * Connectivity callback whose behaviour depends on kind; on each call, target is cast to the
 * matching owner. Kind 0 posts link and loss events to a ChannelSubscriber's handler. Kind 1
 * recomputes the active network state for its tracker on capability changes and on losses. Kind 2
 * keeps the tracked network and capabilities on its b_2 target, notifies that target's status
 * observers and relays events to the callbacks in the static b_2.x0 list. Kind 3 posts a
 * DeferredTask to the UI thread that records true on availability, and kinds other than 0 to 2
 * post one that records false on loss.
 */
package app.network;

import F4.o_2;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import app.camera.LinkChangedTask;
import app.tasks.ChannelLostTask;

import com.bumptech.glide.util.Util;

import io.sentry.ConnectionStatus;
import io.sentry.IConnectionStatusObserver;
import io.sentry.android.core.internal.util.b_2;
import io.sentry.SentryLevel;
import io.sentry.ISentryLifecycleToken;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class serves several owners. kind picks the behaviour and the type of target: 0
 * ChannelSubscriber, 1 M4.NetworkStateTracker24, 2 b_2, other kinds C6.d_2 through DeferredTask.
 */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    /**
     * Fixed at construction. Each callback switches on it, and kinds that a callback does not
     * handle fall through to the platform's empty default.
     */
    public final int kind;
    /**
     * Owner whose type must match kind. A mismatch fails with ClassCastException only when a
     * callback that casts it fires.
     */
    public final Object target;

    public NetworkWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Resets the kind 2 target to the no-network state. t0 is set false first, so the next
     * onAvailable passes its getAndSet check and is relayed again. Then, under the target's o0
     * lock, the tracked network and capabilities are nulled, s0 takes the current uptime and each
     * observer in Z is told DISCONNECTED.
     */
    public void clearCache() {
        b_2 provider = (b_2) this.target;
        provider.t0.set(false);
        ISentryLifecycleToken lock = provider.o0.acquire();
        try {
            provider.q0 = null;
            provider.r0 = null;
            provider.Y.getClass();
            provider.s0 = SystemClock.uptimeMillis();
            provider.y.getLogger().log(SentryLevel.DEBUG, "Cache cleared - network lost/unavailable");
            Iterator it = ((ArrayList) provider.Z).iterator();
            while (it.hasNext()) {
                ((IConnectionStatusObserver) it.next()).onConnectionStatusChanged(ConnectionStatus.DISCONNECTED);
            }
        } catch (Throwable th) {
            // This catch and the close after it act like try-with-resources: the lock is released
            // on both paths. If close fails while an exception is in flight, that failure is
            // attached as suppressed so the original is not hidden.
            try {
                lock.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        lock.close();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 3:
                // DeferredTask applies enabled=true on the Util.getUiThreadHandler() handler.
                Util.getUiThreadHandler().post(new DeferredTask(this, true, 1));
                return;
            case 1:
            default:
                // Kinds 0 and 1 ignore availability; kind 1 reacts only to capability changes and
                // losses.
                super.onAvailable(network);
                return;
            case 2:
                b_2 provider = (b_2) this.target;
                // The network is recorded on every call, even when the relay below is skipped.
                provider.r0 = network;
                // getAndSet lets the relay fire only on the false-to-true change. The first
                // onAvailable after clearCache is forwarded to the x0 callbacks; later ones are
                // not, until clearCache resets t0.
                if (!provider.t0.getAndSet(true)) {
                    // x0 is a static list guarded by the static w0 lock, so every kind 2 watcher
                    // shares it.
                    ISentryLifecycleToken lock = b_2.w0.acquire();
                    try {
                        Iterator it = ((ArrayList) b_2.x0).iterator();
                        while (it.hasNext()) {
                            ((ConnectivityManager.NetworkCallback) it.next()).onAvailable(network);
                        }
                    } catch (Throwable th) {
                        try {
                            lock.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    lock.close();
                }
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        boolean z;
        switch (this.kind) {
            case 0:
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
                o_2.d().a(M4.NetworkStateTracker.TAG, "Network capabilities changed: " + networkCapabilities);
                M4.NetworkStateTracker24 networkStateHolder = (M4.NetworkStateTracker24) this.target;
                // Recomputes state from connectivityManager and hands it to the holder, the same
                // path that onLost takes for kind 1.
                networkStateHolder.setState(M4.NetworkStateTracker.getActiveNetworkState(networkStateHolder.connectivityManager));
                return;
            case 2:
                b_2 provider = (b_2) this.target;
                // Updates for any network other than the tracked one are ignored, including the
                // relay.
                if (network.equals(provider.r0)) {
                    NetworkCapabilities networkCapabilities2 = provider.q0;
                    // Observers are only told when the tracked capabilities or transports differ
                    if ((networkCapabilities2 == null) != (networkCapabilities == null)) {
                        z = true;
                    } else if (networkCapabilities2 == null) {
                        z = false;
                    } else {
                        z = false;
                        for (int capability : b_2.z0) {
                            // A capability value of 0 in z0 is skipped. The first capability whose
                            // presence differs between old and new ends the scan. For example, if
                            // z0 lists a capability that the old set has and the new one lacks, z
                            // becomes true and the transport scan is skipped.
                            if (capability != 0 && networkCapabilities2.hasCapability(capability) != networkCapabilities.hasCapability(capability)) {
                                z = true;
                                break;
                            }
                        }
                        if (!z) {
                            for (int transport : b_2.y0) {
                                if (networkCapabilities2.hasTransport(transport) != networkCapabilities.hasTransport(transport)) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (z) {
                        // provider.R is given the new capabilities before provider.k() is called.
                        // That single result is sent to each observer in Z while the o0 lock is
                        // held.
                        provider.R(networkCapabilities);
                        ConnectionStatus k = provider.k();
                        ISentryLifecycleToken lock = provider.o0.acquire();
                        try {
                            Iterator it = ((ArrayList) provider.Z).iterator();
                            while (it.hasNext()) {
                                ((IConnectionStatusObserver) it.next()).onConnectionStatusChanged(k);
                            }
                        } catch (Throwable th) {
                            try {
                                lock.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        lock.close();
                    }
                    // The relay to x0 happens for every update on the tracked network, whether or
                    // not the compared capabilities changed.
                    ISentryLifecycleToken lock2 = b_2.w0.acquire();
                    try {
                        Iterator it2 = ((ArrayList) b_2.x0).iterator();
                        while (it2.hasNext()) {
                            ((ConnectivityManager.NetworkCallback) it2.next()).onCapabilitiesChanged(network, networkCapabilities);
                        }
                    } catch (Throwable th3) {
                        try {
                            lock2.close();
                        } catch (Throwable th4) {
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    lock2.close();
                }
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                Intrinsics.checkNotNullParameter(linkProperties, "properties");
                ChannelSubscriber channelSubscriber = (ChannelSubscriber) this.target;
                // The callback thread does not touch the subscriber; the change is posted to its
                // handler together with the network and properties.
                channelSubscriber.handler.post(new LinkChangedTask(channelSubscriber, network, linkProperties, 7));
                return;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(network, "network");
                ChannelSubscriber channelSubscriber = (ChannelSubscriber) this.target;
                // As with link changes, kind 0 handles the loss on the subscriber's handler.
                channelSubscriber.handler.post(new ChannelLostTask(17, channelSubscriber));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(network, "network");
                o_2.d().a(M4.NetworkStateTracker.TAG, "Network connection lost");
                M4.NetworkStateTracker24 networkStateHolder = (M4.NetworkStateTracker24) this.target;
                networkStateHolder.setState(M4.NetworkStateTracker.getActiveNetworkState(networkStateHolder.connectivityManager));
                return;
            case 2:
                // Only loss of the tracked network clears state and is relayed; losing another
                // network changes nothing.
                if (network.equals(((b_2) this.target).r0)) {
                    clearCache();
                    ISentryLifecycleToken lock = b_2.w0.acquire();
                    try {
                        Iterator it = ((ArrayList) b_2.x0).iterator();
                        while (it.hasNext()) {
                            ((ConnectivityManager.NetworkCallback) it.next()).onLost(network);
                        }
                    } catch (Throwable th) {
                        try {
                            lock.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    lock.close();
                }
                return;
            default:
                // Records false on the UI thread through the same DeferredTask path that kind 3
                // uses for availability.
                Util.getUiThreadHandler().post(new DeferredTask(this, false, 1));
                return;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onUnavailable() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                super.onUnavailable();
                return;
            case 2:
                // Unlike onLost, this callback gives no network, so kind 2 clears its state and
                // relays without checking the tracked network.
                clearCache();
                ISentryLifecycleToken lock = b_2.w0.acquire();
                try {
                    Iterator it = ((ArrayList) b_2.x0).iterator();
                    while (it.hasNext()) {
                        ((ConnectivityManager.NetworkCallback) it.next()).onUnavailable();
                    }
                } catch (Throwable th) {
                    try {
                        lock.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                lock.close();
                return;
        }
    }
}
