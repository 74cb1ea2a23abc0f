/*
 * Drives the LAN discovery module through its synchronous start, stop and setEnabled functions
 * against shadowed NsdManager and ConnectivityManager services, and records the change events it
 * emits. Each start carries a generation number that every event echoes, so finds from an older
 * start are dropped. Found services resolve into update events and lost ones into remove events,
 * while discovery failures or a lost network produce unavailable events. Below API 34, services
 * resolve one at a time and a busy resolver is retried.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.os.Looper
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.EventListener
import java.net.InetAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LanDiscoveryTest {
    private lateinit var appContext: AppContext
    private val events = ArrayList<Map<String, Any?>?>()
    private val nsd get() = appContext.reactContext.getSystemService(Context.NSD_SERVICE) as NsdManager
    private val connectivity get() = appContext.reactContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        appContext = (activity.reactHost as ReactHostImpl).appContext!!
        // stop runs before the listener is installed, so only events caused by the test itself are
        // recorded.
        call("stop")
        appContext.eventListener = EventListener { _, name, body -> if (name == "change") events.add(body) }
    }

    private fun call(fn: String, vararg args: Any?) {
        // Each call drains the main looper afterwards, so work the module posts has run before any
        // assert.
        appContext.callSync("CherryLanDiscovery", fn, args.toList())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun service(name: String) = NsdServiceInfo().apply { serviceName = name; serviceType = ChannelSubscriber.SERVICE_TYPE }

    /**
     * Fails unless exactly one discovery listener is registered for the service type.
     */
    private fun discovery() = shadowOf(nsd).getDiscoveryListeners(ChannelSubscriber.SERVICE_TYPE)!!.single()

    @Test
    fun foundServiceIsReportedWithItsAddressAndLossRemovesIt() {
        call("start", 5)
        val found = service("Desk")
        discovery().onServiceFound(found)
        idle()
        val resolved = service("Desk").apply { port = 8080; hostAddresses = listOf(InetAddress.getByName("127.0.0.7")); setAttribute("v", "2") }
        // On the default SDK the resolved details arrive through a service-info callback rather
        // than a resolve listener.
        shadowOf(nsd).getServiceInfoCallbacks(found)!!.single().onServiceUpdated(resolved)
        idle()
        // The id is the service name, TXT attributes become a map, and generation is the value
        // passed to start.
        assertEquals(mapOf("type" to "update", "id" to "Desk", "name" to "Desk", "host" to "127.0.0.7", "port" to 8080, "txt" to mapOf("v" to "2"), "generation" to 5), events.single())
        discovery().onServiceLost(found)
        idle()
        assertEquals(mapOf("type" to "remove", "id" to "Desk", "generation" to 5), events.last())
    }

    @Test
    fun findsOfAnOlderGenerationAreDropped() {
        call("start", 1)
        val old = discovery()
        call("start", 2)
        // After start 2 the first listener is stale, so its finds emit nothing.
        old.onServiceFound(service("Old"))
        idle()
        assertTrue(events.isEmpty())
        discovery().onStartDiscoveryFailed(ChannelSubscriber.SERVICE_TYPE, 0)
        idle()
        assertEquals(mapOf("type" to "unavailable", "generation" to 2), events.single())
    }

    @Test
    fun lostNetworkMakesTheChannelUnavailableAndStopUnregisters() {
        call("start", 3)
        val callback = shadowOf(connectivity).networkCallbacks.single()
        // When the shadow has no active network, a Network is built by reflection through its int
        // constructor.
        callback.onLost(connectivity.activeNetwork ?: android.net.Network::class.java.getDeclaredConstructor(Int::class.java).newInstance(1))
        idle()
        assertEquals(mapOf("type" to "unavailable", "generation" to 3), events.single())
        // Losing the network also stops discovery.
        assertTrue(shadowOf(nsd).getDiscoveryListeners(ChannelSubscriber.SERVICE_TYPE).isNullOrEmpty())
        call("stop")
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }

    /** Fails the pending resolve of [info] as the framework does: it forgets the listener, then tells it. */
    private fun failResolve(info: NsdServiceInfo, code: Int) {
        val listener = shadowOf(nsd).getResolveListeners(info)!!.single()
        ReflectionHelpers.callInstanceMethod<Any>(shadowOf(nsd), "removeResolveListener", ReflectionHelpers.ClassParameter.from(NsdManager.ResolveListener::class.java, listener))
        listener.onResolveFailed(info, code)
    }

    @Test
    fun belowApi34ServicesResolveOneAtATimeAndABusyResolverIsRetried() {
        // SDK_INT is forced to 33 to take the legacy resolve path, and set to 35 in finally so
        // later tests run on the default SDK.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            call("start", 4)
            val a = service("A")
            val b = service("B")
            discovery().onServiceFound(a)
            discovery().onServiceFound(b)
            idle()
            // B has no resolve request while A is still pending.
            assertTrue(shadowOf(nsd).getResolveListeners(b).isNullOrEmpty())
            val listener = shadowOf(nsd).getResolveListeners(a)!!.single()
            failResolve(a, NsdManager.FAILURE_ALREADY_ACTIVE)
            assertTrue(shadowOf(nsd).getResolveListeners(a).isNullOrEmpty())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Within one second the same listener is registered again for A.
            assertEquals(listener, shadowOf(nsd).getResolveListeners(a)!!.single())
            listener.onServiceResolved(service("A").apply { port = 1; hostAddresses = listOf(InetAddress.getByName("127.0.0.2")) })
            idle()
            assertEquals("A", events.single()!!["id"])
            failResolve(b, NsdManager.FAILURE_INTERNAL_ERROR)
            idle()
            // B's resolve follows A's, and its internal-error failure adds no event.
            assertEquals(1, events.size)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun changedLinksRestartDiscoveryAndDisablingStopsIt() {
        call("start", 6)
        val first = discovery()
        shadowOf(connectivity).networkCallbacks.single().onLinkPropertiesChanged(android.net.Network::class.java.getDeclaredConstructor(Int::class.java).newInstance(1), android.net.LinkProperties())
        idle()
        // A change in link properties registers a fresh discovery listener.
        assertTrue(discovery() !== first)
        call("setEnabled", false)
        // setEnabled(false) unregisters discovery.
        assertTrue(shadowOf(nsd).getDiscoveryListeners(ChannelSubscriber.SERVICE_TYPE).isNullOrEmpty())
    }
}
