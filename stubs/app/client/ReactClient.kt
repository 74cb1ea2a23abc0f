// Stands in for React Native's networking client (renamed into app.client): the OkHttp client a builder makes.
package app.client

import app.network.ClientProvider
import okhttp3.CookieJar
import okhttp3.OkHttpClient

class ReactClient(builder: ClientProvider.Builder) {
    @JvmField val client: OkHttpClient = builder.okhttp.build()

    val cookieJar: CookieJar get() = client.cookieJar
}
