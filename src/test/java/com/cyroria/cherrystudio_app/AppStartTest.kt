/*
 * Starts the application and its main activity under Robolectric and checks what startup leaves
 * behind: the release channel, the feature-flag provider, the lifecycle listeners, the splash
 * state and the orientation. It also checks that a native module can be called by name.
 * Robolectric creates the application before each test, so the first test only reads the state
 * that this start left.
 */
package com.cyroria.cherrystudio_app

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.Promise
import featureflags.FeatureFlagProvider
import gg.InsightsLifecycleListener
import lifecycle.LifecycleListenerCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import release.ReleaseChannel
import splash.SplashScreenState
import startup.NativeStartup

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startSetsChannelFlagsAndNotifiesListeners() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertEquals(ReleaseChannel.STABLE, NativeStartup.releaseChannel)
        assertTrue(NativeStartup.initialized)
        assertEquals(1, (ReactNativeFeatureFlagsCxxInterop.provider as FeatureFlagProvider).kind)
        assertTrue(LifecycleListenerCache.listeners!!.any { it is InsightsLifecycleListener })
        // Robolectric captures the log, and the insights line must mention the app's package name.
        assertTrue(ShadowLog.getLogsForTag("ExpoInsights").any { it.msg.contains(app.packageName) })
    }

    @Test
    fun mainActivityStartsHostWithSplashAndOrientation() {
        // setup() takes the activity through create, start, resume and visible, so the splash and
        // React host state reflect a full start.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertNotNull(SplashScreenState.splashScreen)
        assertTrue(SplashScreenState.contentAppeared)
        assertNotNull(activity.reactHost.currentReactContext)
    }

    @Test
    fun startedAppCallsModuleFunctionByName() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val appContext = (activity.reactHost as ReactHostImpl).appContext!!
        var result: Any? = null
        // The promise must resolve during callFunction, because result is read right after it.
        // reject throws, so a failure shows up as an AssertionError that keeps the cause.
        appContext.callFunction("CherryDiagnostics", "sign", listOf("abc"), object : Promise {
            override fun resolve(value: Any?) {
                result = value
            }

            override fun reject(code: String, message: String?, cause: Throwable?) {
                throw AssertionError("$code: $message", cause)
            }
        })
        // The expected value is the fixed hex string for the input abc.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", result)
    }

    /** The README's start command: starts the app and prints what the screen holds. */
    @Test
    fun startPrintsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val out = StringBuilder()
        dump(activity.window.decorView, 0, out)
        // The tree goes to the test output, so running this test shows the screen's contents.
        println(out)
        assertTrue(out.isNotEmpty())
    }

    /**
     * Writes one line per view, indented two spaces for each level of depth, with a TextView's
     * text in quotes, then recurses into each child in order.
     */
    private fun dump(view: View, depth: Int, out: StringBuilder) {
        out.append("  ".repeat(depth)).append(view.javaClass.name)
        if (view is TextView) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
        }
    }
}
