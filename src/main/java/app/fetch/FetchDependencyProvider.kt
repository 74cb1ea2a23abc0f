package app.fetch

import app.client.ReactClient
import app.network.ClientProvider
import app.network.CookieJarContainer
import app.network.DefaultCookieJarContainer
import app.registry.ModuleResolver
import app.registry.TypeKey
import app.functions.Producer

/**
 * Creates one of the fetch module's dependencies, chosen by [kind]:
 * 0 the HTTP client, 1 the cookie jar container, 2 the client's cookie jar,
 * anything else the coroutine scope.
 */
class FetchDependencyProvider(
  val fetchContext: FetchContext,
  val kind: Int
) : Producer<Any?> {
  override fun invoke(): Any? {
    return when (this.kind) {
      0 -> {
        // Each call builds a new client, and nothing here caches it.
        val builder = ClientProvider.forContext(this.fetchContext.reactContext()).builder ()
        builder.add(ContextCookieJar(this.fetchContext.reactContext()))
        builder.add(ClientBuilder.instance)
        ReactClient(builder)
      }
      1 -> {
        this.fetchContext.reactContext()
        DefaultCookieJarContainer()
      }
      2 -> {
        // Reading value creates the client on first use if needed. Both casts throw
        // ClassCastException unless it is a ReactClient whose cookie jar is a CookieJarContainer.
        val client = this.fetchContext.lazyClient.value
        (client as ReactClient).cookieJar as CookieJarContainer
      }
      else -> ModuleResolver.resolve(
        this.fetchContext.appContext.registry.container[TypeKey("expo.modules.fetch.CoroutineScope")]
      )
    }
  }
}
