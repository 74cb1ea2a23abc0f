package requests

/**
 * A request for the module registered under key, among the given modules.
 */
class ModuleRequest(@JvmField val key: String, @JvmField val modules: Map<String, Any?>)
