/*
 * Robolectric tests of the app's install-referrer lookup and its legacy file download, both driven
 * through the Expo host from startApp. The referrer tests fake the Play Store service by
 * registering a resolvable component and binding it to an in-process Binder. They also check the
 * rejection text when no service exists, and that a referrer promise settles only once. The
 * download test serves a body from MockWebServer, then repeats the call after the server is shut
 * down.
 */
package com.cyroria.cherrystudio_app.metrics

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import app.core.MetricsHub
import k9.ReferrerService
import kotlin.jvm.internal.Ref
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InstallReferrerAndDownloadTest {
    /**
     * attachInterface makes queryLocalInterface hand this same object back to a client binding the
     * descriptor, so the shown override of c answers with a bundle whose install_referrer is
     * utm_source=test.
     */
    private class FakeReferrerService : Binder(), ReferrerService {
        init {
            attachInterface(this, ReferrerService.DESCRIPTOR)
        }

        override fun asBinder() = this

        override fun c(args: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=test") }
    }

    @Test
    fun installReferrerResolvesFromPlayStoreServiceAndUnbinds() {
        val host = startApp()
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // Without this resolve entry the package manager finds no referrer service, which is the
        // case the rejection test below relies on.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className } })
        shadowOf(app).setComponentNameAndServiceForBindService(component, FakeReferrerService())

        val promise = Awaited()
        host.callFunction("ExpoApplication", "getInstallReferrerAsync", emptyList(), promise)
        // Robolectric delivers the service connection through the main looper, so the looper must
        // run before the promise can settle.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("utm_source=test", promise.await().value)
        // One unbound connection shows the lookup released its binding after answering.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun installReferrerWithoutPlayStoreRejects() {
        val host = startApp()
        assertEquals("ERR_APPLICATION_INSTALL_REFERRER: General error retrieving the install referrer: response code 1",
            host.call("ExpoApplication", "getInstallReferrerAsync").error)
    }

    @Test
    fun installReferrerSettlesOnce() {
        val promise = Awaited()
        val hub = MetricsHub(Ref.BooleanRef(), k9.InstallReferrerClient(RuntimeEnvironment.getApplication()), StringBuilder(), promise)
        // Response code 2 settles the promise with the UNAVAILABLE rejection; the later code 0
        // must leave it untouched, so no value appears.
        hub.onInstallReferrerResponse(2)
        hub.onInstallReferrerResponse(0)
        assertTrue(promise.await().error!!.startsWith("ERR_APPLICATION_INSTALL_REFERRER_UNAVAILABLE"))
        assertNull(promise.value)
    }

    @Test
    fun legacyDownloadWritesFileAndResolvesWithMd5() {
        val host = startApp()
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("hello").setHeader("X-Test", "1"))
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "d/x.txt")

        // With md5 set to true, the result also carries the MD5 hex digest of the downloaded body,
        // checked below against the body hello.
        val result = host.value("ExponentFileSystem", "downloadAsync", server.url("/f").toString(), "file://${file.path}", mapOf("md5" to true)) as Bundle

        assertEquals("hello", file.readText())
        assertEquals(200, result.getInt("status"))
        assertEquals("1", result.getBundle("headers")!!.getString("X-Test"))
        assertEquals("5d41402abc4b2a76b9719d911017c592", result.getString("md5"))
        // With the server shut down, the same download fails, and its rejection code starts with
        // the module name.
        server.shutdown()
        assertTrue(host.call("ExponentFileSystem", "downloadAsync", server.url("/f").toString(), "file://${file.path}", mapOf<String, Any>()).error!!
            .startsWith("ExponentFileSystem"))
    }
}
