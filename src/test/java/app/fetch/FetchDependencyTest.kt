package app.fetch

import android.webkit.CookieManager
import app.client.ReactClient
import app.network.CookieJarContainer
import app.network.DefaultCookieJarContainer
import app.registry.RegistryOwner
import app.registry.TypeKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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
    fun clientCookiesGoToTheWebViewStore() {
        val url = "https://example.org/a".toHttpUrl()
        val jar = FetchDependencyProvider(fetch, 2).invoke() as CookieJarContainer
        assertSame((fetch.lazyClient.value as ReactClient).cookieJar, jar)
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "sid=42")!!))
        assertTrue(CookieManager.getInstance().getCookie(url.toString()).contains("sid=42"))
        assertEquals("42", jar.loadForRequest(url).single { it.name == "sid" }.value)
        assertNotSame(FetchDependencyProvider(fetch, 0).invoke(), FetchDependencyProvider(fetch, 0).invoke())
        assertTrue(FetchDependencyProvider(fetch, 1).invoke() is DefaultCookieJarContainer)
    }

    @Test
    fun scopeComesLazilyFromTheRegistry() {
        val scope = MainScope()
        owner.registry.container[TypeKey("expo.modules.fetch.CoroutineScope")] = lazy { scope }
        assertSame(scope, FetchDependencyProvider(fetch, 3).invoke() as CoroutineScope)
    }
}
