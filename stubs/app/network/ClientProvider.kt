// Stands in for React Native's OkHttpClientProvider and its cookie jar container (renamed into app.network).
package app.network

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

interface CookieJarContainer : CookieJar {
    fun setCookieJar(cookieJar: CookieJar)

    fun removeCookieJar()
}

/** Forwards to the jar set into it; without one it keeps no cookies. */
open class DefaultCookieJarContainer : CookieJarContainer {
    private var jar: CookieJar? = null

    override fun setCookieJar(cookieJar: CookieJar) {
        jar = cookieJar
    }

    override fun removeCookieJar() {
        jar = null
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        jar?.saveFromResponse(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = jar?.loadForRequest(url) ?: emptyList()
}

class ClientProvider(@Suppress("UNUSED_PARAMETER") context: Context) {
    /** A client builder whose cookie jar is a container. */
    class Builder {
        @JvmField val container = DefaultCookieJarContainer()
        @JvmField val okhttp: OkHttpClient.Builder = OkHttpClient.Builder().cookieJar(container)

        /** A cookie jar goes into the container, an interceptor onto the client. */
        fun add(part: Any) {
            if (part is CookieJar) container.setCookieJar(part) else okhttp.addInterceptor(part as Interceptor)
        }
    }

    fun builder() = Builder()

    companion object {
        @JvmStatic
        fun forContext(context: Context) = ClientProvider(context)
    }
}
