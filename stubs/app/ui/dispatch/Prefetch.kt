/* Stand-ins for Compose lazy-layout prefetch internals (renamed): a prefetch state and the node that carries it. */
package app.ui.dispatch

class PrefetchState

class PrefetchStateNode(@JvmField val prefetchState: PrefetchState)
