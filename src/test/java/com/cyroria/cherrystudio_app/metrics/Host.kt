/*
 * Test helpers that start the app's main activity under Robolectric and call its Expo modules
 * synchronously. startApp builds the activity, takes the React host's Expo context and empties the
 * ExpoAppMetrics store through value. call hands a fresh Awaited to callFunction and blocks until
 * it settles. value does the same, but throws with the "code: message" text when the call was
 * rejected.
 */
package com.cyroria.cherrystudio_app.metrics

import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import org.robolectric.Robolectric
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A promise that the test awaits: the resolved value, or the rejection as "code: message". */
class Awaited : Promise {
    private val latch = CountDownLatch(1)
    @Volatile var value: Any? = null
    @Volatile var error: String? = null

    override fun resolve(value: Any?) {
        this.value = value
        latch.countDown()
    }

    override fun reject(code: String, message: String?, cause: Throwable?) {
        error = "$code: $message"
        latch.countDown()
    }

    /**
     * The latch counts down once, so whichever of resolve or reject comes first releases await; if
     * nothing settles within 10 seconds, check throws IllegalStateException.
     */
    fun await(): Awaited = apply { check(latch.await(10, TimeUnit.SECONDS)) { "promise not settled" } }
}

/** Starts the app and returns its Expo host, its app-metrics store cleared. */
fun startApp(): AppContext {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return (activity.reactHost as ReactHostImpl).appContext!!.also { it.value("ExpoAppMetrics", "clearStorage") }
}

fun AppContext.call(module: String, function: String, vararg args: Any?): Awaited =
    Awaited().also { callFunction(module, function, args.toList(), it) }.await()

fun AppContext.value(module: String, function: String, vararg args: Any?): Any? =
    call(module, function, *args).also { check(it.error == null) { it.error!! } }.value
