/*
 * Exercises the fetch module's network path and the dependencies that FetchDependencyProvider
 * hands out. A mock server checks that a cookie set by one response goes back on the next request
 * unless credentials are omitted. Provider indices 0 to 3 yield a fresh instance per call, a
 * default cookie jar container, the client's WebView-backed cookie jar, and a scope taken from the
 * registry.
 */
package app.fetch

import android.webkit.CookieManager
import app.client.ReactClient
import app.network.CookieJarContainer
import app.network.DefaultCookieJarContainer
import app.registry.RegistryOwner
import app.registry.TypeKey
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FetchDependencyTest {
    private val owner = RegistryOwner()
    private val fetch = FetchContext(RuntimeEnvironment.getApplication(), owner)

    @Test
    fun fetchSendsTheCookieItWasGivenBackUnlessCredentialsAreOmitted() {
        val server = MockWebServer()
        server.enqueue(MockResponse().addHeader("Set-Cookie", "token=7; Path=/").setBody("hi"))
        server.enqueue(MockResponse().setResponseCode(201).addHeader("X-Reply", "yes").setBody("made"))
        server.enqueue(MockResponse())
        val host = startApp()
        // init and body pass straight to the module's start call, whose result is a map with
        // status, headers and body.
        fun start(path: String, init: Map<String, Any>, body: String? = null) =
            host.value("ExpoFetchModule", "start", server.url(path).toString(), init, body) as Map<*, *>

        assertEquals("hi", start("/login", mapOf())["body"])
        // Request headers are given as name/value pair lists, and response headers come back in
        // the same form.
        val made = start("/items", mapOf("method" to "POST", "headers" to listOf(listOf("X-Ask", "1"))), "q=1")
        assertEquals(201, made["status"])
        assertTrue(listOf("X-Reply", "yes") in made["headers"] as List<*>)
        assertEquals("made", made["body"])
        start("/anon", mapOf("credentials" to "omit"))

        // The first recorded request is the login, so it is skipped.
        server.takeRequest()
        val sent = server.takeRequest()
        assertEquals("token=7" to "1", sent.getHeader("Cookie") to sent.getHeader("X-Ask"))
        assertEquals("POST q=1", sent.method + " " + sent.body.readUtf8())
        // Setting credentials to omit leaves the stored cookie off the request.
        assertNull(server.takeRequest().getHeader("Cookie"))
        server.shutdown()
    }

    @Test
    fun clientCookiesGoToTheWebViewStore() {
        val url = "https://example.org/a".toHttpUrl()
        val jar = FetchDependencyProvider(fetch, 2).invoke() as CookieJarContainer
        // The jar from index 2 is the same object that the lazily built client uses.
        assertSame((fetch.lazyClient.value as ReactClient).cookieJar, jar)
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "sid=42")!!))
        // Saving through the jar writes to the platform CookieManager, and loading reads the
        // cookie back.
        assertTrue(CookieManager.getInstance().getCookie(url.toString()).contains("sid=42"))
        assertEquals("42", jar.loadForRequest(url).single { it.name == "sid" }.value)
        assertNotSame(FetchDependencyProvider(fetch, 0).invoke(), FetchDependencyProvider(fetch, 0).invoke())
        assertTrue(FetchDependencyProvider(fetch, 1).invoke() is DefaultCookieJarContainer)
    }

    @Test
    fun scopeComesLazilyFromTheRegistry() {
        val scope = MainScope()
        // The registry stores a Lazy under the type key, and index 3 returns its value.
        owner.registry.container[TypeKey("expo.modules.fetch.CoroutineScope")] = lazy { scope }
        assertSame(scope, FetchDependencyProvider(fetch, 3).invoke() as CoroutineScope)
    }
}
