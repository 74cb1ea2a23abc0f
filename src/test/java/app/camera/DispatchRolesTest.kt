/*
 * Drives dispatch runnables and tasks directly with run() and checks what reaches each target:
 * camera runtime release, audio buffer sizing, codec input queuing, activity results, provided
 * values and clearing a locked map. Each test builds its target with public fields set by hand,
 * runs the dispatch objects synchronously, then asserts on the target's state.
 */
package app.camera

import activityresult.TrackingActivity
import android.os.HandlerThread
import app.bridge.CallbackDispatcher
import app.registry.LockedMap
import audio.AudioBuffer
import camcore.CameraRuntime
import camcore.LockedExecutor
import codec.CodecEncoder
import codec.InputCallback
import controls.SessionController
import components.DeferredProvider
import coroutine.StateFlowHolder
import deferred.DeferredHandler
import futures.Completion
import inject.ValueSource
import outcomes.ResultWrapper
import pipeline.GraphHolder
import resultcallbacks.CallbackEntry
import resultcallbacks.ResultCallback
import session.CameraIdCollector
import session.RequestTracker
import java.util.concurrent.Executors
import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchRolesTest {
    @Test
    fun cameraRuntimeClosesOnceButCompletesEveryRelease() {
        val tracker = RequestTracker().apply { count = 3; pending.add("r") }
        val graph = GraphHolder()
        var closes = 0
        graph.graph.activeController.set(SessionController { closes++ })
        val runtime = CameraRuntime(StateFlowHolder(tracker, CameraIdCollector(), lazyOf(graph)), LockedExecutor(Executors.newSingleThreadExecutor()), HandlerThread("camera").apply { start() })
        var completions = 0
        val completion = Completion { completions++ }
        // Two releases use the same code. The session controller closes once, the completion fires
        // on each run, the tracker's count drops from 3 to 0, and the executor service ends up
        // shut down.
        DispatchRunnable(runtime, 21, completion).run()
        DispatchRunnable(runtime, 21, completion).run()
        assertEquals(1, closes)
        assertEquals(2, completions)
        assertFalse(tracker.active)
        assertEquals(0, tracker.count)
        assertTrue((runtime.executor as LockedExecutor).service.isShutdown)
    }

    @Test
    fun audioBufferRoundsDownToWholeFrames() {
        val buffer = AudioBuffer(4, 1024)
        // With 4 passed as the first AudioBuffer argument, a requested 1023 becomes 1020, the
        // largest multiple of 4 not above it.
        DispatchTask(buffer, 1023, 10).run()
        assertEquals(1020, buffer.bufferSize)
    }

    @Test
    fun codecInputIsQueuedOnlyInRunningStatesAndNotAfterReset() {
        // An encoder built with 2 and one waiting request is fed buffer 5 at once. One built with
        // 1 keeps no free input buffer, and a callback marked reset drops buffer 7.
        val started = CodecEncoder("enc", 2).apply { waitingRequests = 1 }
        DispatchTask(InputCallback(started), 5, 13).run()
        assertEquals(listOf(5), started.fedBuffers)
        val configured = CodecEncoder("enc", 1)
        DispatchTask(InputCallback(configured), 6, 13).run()
        assertTrue(configured.freeInputBuffers.isEmpty())
        val reset = InputCallback(CodecEncoder("enc", 2)).apply { this.reset = true }
        DispatchTask(reset, 7, 13).run()
        assertTrue(reset.encoder.freeInputBuffers.isEmpty())
    }

    @Test
    fun activityResultGoesToALaunchedCallbackOnceElseWaits() {
        val got = ArrayList<Any?>()
        val registry = TrackingActivity().apply {
            codeToKey[7] = "pick"
            callbacks["pick"] = CallbackEntry(ResultCallback { got.add(it) })
            launchedKeys.add("pick")
        }
        TaskRunnable(registry, 7, ResultWrapper("a"), 5).run()
        // The second result for the same code is not delivered, so a launched key takes only one
        // result.
        TaskRunnable(registry, 7, ResultWrapper("b"), 5).run()
        assertEquals(listOf<Any?>("a"), got)
        registry.callbacks.clear()
        // With no callback registered for the key, the result is parked in pendingResults under
        // that key.
        TaskRunnable(registry, 7, ResultWrapper("c"), 5).run()
        assertEquals("c", registry.pendingResults["pick"])
    }

    @Test
    fun providedValueReachesTheWaitingHandlerAndClearingALockedMapDisposesItsEntries() {
        val got = ArrayList<Any?>()
        val provider = DeferredProvider(DeferredHandler { got.add(it) })
        val source = ValueSource { "value" }
        // The handler receives the ValueSource itself, not the string it yields.
        DispatchRunnable(provider, 4, source).run()
        assertEquals(listOf<Any?>(source), got)
        val map = LockedMap().apply { entries["a"] = DisposableHandle { got.add("disposed") } }
        // Invoking the dispatcher runs LockedMap.clear, which disposes each stored handle and
        // empties the map.
        CallbackDispatcher(0, map, LockedMap::class.java, "clear", "clear()V", 0, 0, 10).invoke(null)
        assertEquals(listOf<Any?>(source, "disposed"), got)
        assertTrue(map.entries.isEmpty())
    }
}
