// Stands in for react-native-worklets' WorkletsModule (its worklet runtimes are native code): it owns the UI scheduler that runs worklet jobs on the UI thread.
package com.swmansion.worklets

import android.os.Looper
import app.camera.capture.DispatchRunnable
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.CountDownLatch

class WorkletsModule(@Suppress("UNUSED_PARAMETER") reactContext: ReactApplicationContext) : NativeModule {
    val uiScheduler = AndroidUIScheduler()

    override fun getName() = "WorkletsModule"

    /** Deactivates the UI scheduler on the UI thread, waiting until that has run. */
    fun invalidate() {
        val latch = CountDownLatch(1)
        val task = DispatchRunnable(a { uiScheduler.deactivate() }, 14, latch)
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else UiThreadUtil.a().post(task)
        latch.await()
    }
}
