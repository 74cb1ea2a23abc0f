/*
 * Tests the ExpoLocation module inside an app built from MainActivity under Robolectric. Fixes are
 * simulated through the shadowed LocationManager. Before each test, start builds the activity,
 * takes the app context from its React host, records every emitted event's name and body in order,
 * and enables the GPS provider. call runs a module function with an Answer as its promise and then
 * idles the main looper, so queued work settles before any assertion. Each simulated fix likewise
 * reaches watchers and pending requests only after the looper is idled again.
 */
package location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationModuleTest {
    private lateinit var appContext: AppContext
    /**
     * Every event in emission order; the tests compare its size and its names and bodies.
     */
    private val events = ArrayList<Pair<String, Map<String, Any?>?>>()
    // The host outlives one test's application: it keeps the context it was started with.
    private val app get() = appContext.reactContext.applicationContext as Application
    private val manager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * value starts as "unset", so a promise that was never resolved can be told apart from one
     * resolved with null. reject keeps only the code.
     */
    private class Answer : Promise {
        var value: Any? = "unset"
        var code: String? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String?, cause: Throwable?) { this.code = code }
    }

    @Before
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        appContext = (activity.reactHost as ReactHostImpl).appContext!!
        appContext.eventListener = expo.modules.kotlin.EventListener { _, name, body -> events.add(name to body) }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * The fix's time is set ageMillis into the past, so its age can be tested against maxAge.
     */
    private fun fix(lat: Double, accuracy: Float, ageMillis: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = 2.0
        this.accuracy = accuracy
        time = System.currentTimeMillis() - ageMillis
    }

    private fun call(fn: String, vararg args: Any?) = Answer().also {
        appContext.callFunction("ExpoLocation", fn, args.toList(), it)
        // Idling runs what the call queued on the main thread before the Answer is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun watchSendsEachFixAsLocationChangedWithItsWatchId() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Starting a watch resolves with null, and the watch id 7 is carried in its events.
        assertNull(call("watchPositionImplAsync", 7, mapOf("accuracy" to 4)).value)
        shadowOf(manager).simulateLocation(fix(48.5, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val (name, body) = events.single()
        assertEquals("Expo.locationChanged", name)
        assertEquals(7, body!!["watchId"])
        assertEquals(48.5, ((body["location"] as Map<*, *>)["coords"] as Map<*, *>)["latitude"])
        // After removeWatchAsync, a further fix adds no event, so the count stays at 1.
        call("removeWatchAsync", 7)
        shadowOf(manager).simulateLocation(fix(49.0, 5f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.size)
    }

    @Test
    fun lastKnownPositionIsGivenOnlyWhenRecentAndAccurateEnough() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // This fix is 5 s old and has an accuracy of 30 m.
        shadowOf(manager).simulateLocation(fix(10.0, 30f, 5_000))
        // 5,000 ms is within a maxAge of 60,000, and 30 is within a requiredAccuracy of 50, so the
        // fix is returned.
        val fresh = call("getLastKnownPositionAsync", mapOf("maxAge" to 60_000, "requiredAccuracy" to 50))
        assertEquals(10.0, ((fresh.value as Map<*, *>)["coords"] as Map<*, *>)["latitude"])
        // A maxAge of 1,000 ms is shorter than the fix's 5,000 ms age, so the answer is null.
        assertNull(call("getLastKnownPositionAsync", mapOf("maxAge" to 1_000)).value)
        // A required accuracy of 10 is stricter than the fix's 30, so the answer is null.
        assertNull(call("getLastKnownPositionAsync", mapOf("requiredAccuracy" to 10)).value)
    }

    @Test
    fun requestsWithoutLocationPermissionAreRejected() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With both permissions denied, watching and reading the last known position are both
        // rejected with ERR_MODULE.
        assertEquals("ERR_MODULE", call("watchPositionImplAsync", 1, mapOf<String, Any>()).code)
        assertEquals("ERR_MODULE", call("getLastKnownPositionAsync", mapOf<String, Any>()).code)
    }

    @Test
    fun currentPositionIsTheNextFixOrRejectedWhenNoneCanCome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With no fix yet, the promise is still unresolved after the looper idles.
        val pending = call("getCurrentPositionAsync")
        assertEquals("unset", pending.value)
        shadowOf(manager).simulateLocation(fix(12.5, 3f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(12.5, ((pending.value as Map<*, *>)["coords"] as Map<*, *>)["latitude"])
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With the provider off, the request is rejected at once instead of waiting.
        assertEquals("ERR_CURRENT_LOCATION_IS_UNAVAILABLE", call("getCurrentPositionAsync").code)
    }

    @Test
    fun emptyResultReachesTheWatcherAsTheErrorOfItsAvailability() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        call("watchPositionImplAsync", 3, mapOf<String, Any>())
        // Reaches the module's watches map to get the callback for watch 3 and drive it directly.
        val callback = (appContext.module("ExpoLocation") as LocationModule).watches[3]!!
        // Availability updates emit no event by themselves. They only decide the code used when
        // the next empty result arrives: ERR_LOCATION_UNAVAILABLE after this one,
        // ERR_CURRENT_LOCATION_IS_UNAVAILABLE after the one at 327.
        callback.onLocationAvailability(LocationAvailability(1000))
        callback.onLocationResult(LocationResult(emptyList()))
        callback.onLocationAvailability(LocationAvailability(0))
        callback.onLocationResult(LocationResult(emptyList()))
        assertEquals(listOf("Expo.locationError", "Expo.locationError"), events.map { it.first })
        assertEquals(listOf(3, 3), events.map { it.second!!["watchId"] })
        assertEquals(listOf("ERR_LOCATION_UNAVAILABLE", "ERR_CURRENT_LOCATION_IS_UNAVAILABLE"), events.map { it.second!!["code"] })
    }

    @Test
    fun paramsCompareAccuracyDistanceAndInterval() {
        // Equality and hashCode cover accuracy, distance and interval together.
        val a = LocationParams(LocationAccuracy.HIGH, 25f, 1000)
        assertEquals(a, LocationParams(LocationAccuracy.HIGH, 25f, 1000))
        assertEquals(a.hashCode(), LocationParams(LocationAccuracy.HIGH, 25f, 1000).hashCode())
        // -0f * 0f + 25.5f is 25.5, so the distance differs from 25.
        assertNotEquals(a, LocationParams(LocationAccuracy.HIGH, -0f * 0f + 25.5f, 1000))
        // The distance is compared the way a boxed Float compares, so 0f and -0f count as
        // different.
        assertNotEquals(LocationParams(LocationAccuracy.LOW, 0f, 1), LocationParams(LocationAccuracy.LOW, -0f, 1))
        assertEquals("LocationParams(accuracy=HIGH, distance=25.0, interval=1000)", a.toString())
    }
}
