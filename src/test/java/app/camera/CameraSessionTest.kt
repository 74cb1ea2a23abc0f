/*
 * Checks two camera session types under Robolectric: how InfoBundle fills in absent constructor
 * arguments and compares by value, and how CaptureBufferLostNotifier passes a lost-buffer report
 * through CaptureCallbacks.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.view.Surface
import config.ParameterSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.CaptureCallbacks

@RunWith(RobolectricTestRunner::class)
class CameraSessionTest {
    @Test
    fun infoBundleDefaultsByBitsAndComparesTemplateByValue() {
        // Null options come out as Options(0), and a null template stays null.
        val defaulted = InfoBundle(null, null, ParameterSet(1), 11)
        assertEquals(Options(0), defaulted.options)
        assertNull(defaulted.template)
        val a = InfoBundle(Options(0), LinkedHashMap<Any, Any>(), ParameterSet(2), 0)
        val b = InfoBundle(Options(0), LinkedHashMap<Any, Any>(), ParameterSet(2), 0)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        // Changing only the template of an equal pair breaks equality, so the template is part of
        // equals.
        b.template = ParameterSet(3)
        assertNotEquals(a, b)
    }

    @Test
    fun bufferLostGoesToTheCallbackCurrentWhenRun() {
        val lost = ArrayList<Long>()
        val callbacks = CaptureCallbacks({ it.run() }, object : CameraCaptureSession.CaptureCallback() {})
        val task = CaptureBufferLostNotifier(callbacks, null, null, null, 42L)
        // The callback is swapped in after the notifier is built, so frame 42 arriving here shows
        // the notifier reads callbacks.callback when it runs; the executor lambda runs tasks
        // inline, so the list is filled before the assert.
        callbacks.callback = object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureBufferLost(session: CameraCaptureSession?, request: CaptureRequest?, target: Surface?, frameNumber: Long) {
                lost.add(frameNumber)
            }
        }
        task.run()
        assertEquals(listOf(42L), lost)
    }
}
