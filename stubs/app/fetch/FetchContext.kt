// Stands in for expo-fetch's module internals (renamed into app.fetch): the module's context, its WebView-backed cookie jar and its client interceptor.
package app.fetch

import android.content.Context
import android.webkit.CookieManager
import app.registry.RegistryOwner
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

open class FetchContext(private val context: Context, @JvmField val appContext: RegistryOwner) {
    val lazyClient = lazy(FetchDependencyProvider(this, 0))

    fun reactContext(): Context = context
}

/** Keeps cookies in the WebView cookie store, so fetch and web views share them. */
class ContextCookieJar(@Suppress("UNUSED_PARAMETER") context: Context) : CookieJar {
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) CookieManager.getInstance().setCookie(url.toString(), cookie.toString())
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        CookieManager.getInstance().getCookie(url.toString())?.split(";")?.mapNotNull { Cookie.parse(url, it.trim()) } ?: emptyList()
}

/** The interceptor every fetch client gets; it passes each request on. */
class ClientBuilder private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    companion object {
        @JvmField val instance = ClientBuilder()
    }
}
