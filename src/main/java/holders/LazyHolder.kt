package holders

import java.util.function.Supplier

/**
 * Holds a result that its supplier makes when asked.
 */
class LazyHolder(@JvmField val lazyResult: Supplier<*>)
