/* Stand-in for expo-fetch's module "ExpoFetchModule": sends a request with the client and cookie jar that app.fetch provides, and answers its status, headers and body. */
package expo.modules.fetch

import app.client.ReactClient
import app.fetch.FetchContext
import app.fetch.FetchDependencyProvider
import app.registry.RegistryOwner
import app.registry.TypeKey
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.CookieJar
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ExpoFetchModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("ExpoFetchModule")

        val owner = RegistryOwner()
        owner.registry.container[TypeKey("expo.modules.fetch.CoroutineScope")] = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
        val fetch = FetchContext(appContext.reactContext, owner)

        AsyncFunction("start") { url: String, init: NativeRequestInit, body: String?, promise: Promise ->
            (FetchDependencyProvider(fetch, 3).invoke() as CoroutineScope).launch {
                try {
                    val jar = if (init.credentials == NativeRequestCredentials.INCLUDE) FetchDependencyProvider(fetch, 2).invoke() as CookieJar else CookieJar.NO_COOKIES
                    val client = (fetch.lazyClient.value as ReactClient).client.newBuilder()
                        .cookieJar(jar).followRedirects(init.redirect == NativeRequestRedirect.FOLLOW).build()
                    val request = Request.Builder().url(url).method(init.method, body?.toRequestBody())
                    init.headers.forEach { request.addHeader(it.first, it.second) }
                    // The whole body is read as one text before the promise resolves, unlike
                    // expo-fetch, which streams the response body to JavaScript in chunks.
                    client.newCall(request.build()).execute().use { response ->
                        promise.resolve(mapOf("status" to response.code, "statusText" to response.message, "url" to response.request.url.toString(),
                            "headers" to response.headers.map { listOf(it.first, it.second) }, "body" to response.body?.string()))
                    }
                } catch (e: Exception) {
                    promise.reject(UnexpectedException(e))
                }
            }
        }
    }
}
