/*
 * Tests camera focus, metering and capture-option requests against an in-memory CameraGraph
 * through one CameraRequestController. It also checks that a focus menu can be shown twice from a
 * worker thread. Requests return a Deferred whose ControlResult status tells whether the graph
 * accepted them, and the graph's regions, lock, parameters and tags are read afterwards. JUnit
 * makes a new instance for each test, so each test gets its own graph and controller.
 */
package app.camera

import android.app.Activity
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.os.Looper
import android.view.View
import app.config.CameraConfig
import app.focus.FocusState
import app.metering.FocusMeteringRequest
import app.metering.MeteringBehavior
import app.metering.TriggerMode
import app.request.MeteringDefaults
import app.session.ControlResult
import app.session.ControlStatus
import java.util.concurrent.Executors
import java.util.function.Supplier
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraRequestTest {
    private val graph = CameraGraph()
    /**
     * All three suppliers give null, so the graph held by the GraphHolder is what the controller
     * writes to.
     */
    private val controller = CameraRequestController(Supplier { null }, Supplier { null }, Supplier { null }, GraphHolder(graph))
    /**
     * One 20 by 20 rectangle at 10,10 with weight 1000, the highest weight a MeteringRectangle
     * allows.
     */
    private val region = listOf(MeteringRectangle(10, 10, 20, 20, 1000))

    private fun focus() = FocusMeteringContinuation(controller, region, region, emptyList<Any>(), MeteringBehavior.IMMEDIATE, TriggerMode.DEFAULT, 5000L)

    /**
     * Runs the request, casts its result to a Deferred of ControlResult and waits for the status.
     */
    @Suppress("UNCHECKED_CAST")
    private fun awaitStatus(block: suspend () -> Any?) = runBlocking { (block() as Deferred<ControlResult>).await().status }

    @Test
    fun focusAndMeteringSetsRegionsAndLocks() {
        assertEquals(ControlStatus.OK, awaitStatus { focus().invoke() })
        // The region ends up as the AF regions, and the graph is locked.
        assertEquals(region, graph.afRegions)
        assertTrue(graph.locked)
    }

    @Test
    fun focusOnClosedCameraGivesCanceledResult() {
        // Closing the graph first makes the same request report a cancelled submit instead of OK.
        graph.closed = true
        assertEquals(ControlStatus.SUBMIT_CANCELLED, awaitStatus { focus().invoke() })
    }

    @Test
    fun cancelFocusUnlocksAndRestoresDefaultRegions() {
        // Focus runs first so that there is a lock and a region for the cancel to undo.
        awaitStatus { focus().invoke() }
        assertEquals(ControlStatus.OK, awaitStatus { CameraRequestCoroutine(0, controller, null).invoke() })
        assertFalse(graph.locked)
        // The AE regions go back to the defaults, not to an empty list.
        assertEquals(MeteringDefaults.regions.toList(), graph.aeRegions)
    }

    @Test
    fun camera2OptionsMergeWithDefaultConfigAndRemoveByKey() {
        val mode = CaptureRequest.CONTROL_AE_MODE
        val zoom = CaptureRequest.SCALER_CROP_REGION
        runBlocking {
            // Only the second call's Deferred is awaited before the checks.
            CameraControlContinuation(controller, mapOf("tag" to 1), CameraConfig(mapOf(zoom to "crop"))).invoke()
            (CameraControlContinuation(controller, CaptureConfig(mapOf(mode to 1)), mapOf("t" to 2)).invoke() as Deferred<*>).await()
        }
        // The crop from the first config and the mode from the second are merged rather than
        // replaced.
        assertEquals(mapOf(zoom to "crop", mode to 1), graph.parameters)
        // Removing by key drops the crop and leaves the mode in place.
        runBlocking { (CameraRequestCoroutine(1, controller, listOf(zoom)).invoke() as Deferred<*>).await() }
        assertFalse(graph.parameters.containsKey(zoom))
        assertEquals(mapOf(mode to 1), graph.parameters)
        // Tags from both calls are merged as well, and the removal leaves them alone.
        assertEquals(mapOf("tag" to 1, "t" to 2), graph.tags)
    }

    @Test
    fun menuShownAgainFromAnotherThreadWaitsOnItsOwnSignal() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also { activity.setContentView(it) }
        val request = FocusMeteringRequest(view, null)
        val thread = Executors.newSingleThreadExecutor()
        // Two rounds check that a second show from the same worker does not wait on the first
        // round's signal.
        repeat(2) {
            val shown = thread.submit { runBlocking { CameraRequestCoroutine(3, request, FocusState()).invoke() } }
            val deadline = System.currentTimeMillis() + 5000
            // On each pass the main looper is idled and any shown action mode is finished, so the
            // worker's call can end. Each round gets 5 s.
            while (!shown.isDone && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                request.actionMode?.finish()
                Thread.sleep(10)
            }
            assertTrue("show ${it + 1} ended", shown.isDone)
        }
    }
}
