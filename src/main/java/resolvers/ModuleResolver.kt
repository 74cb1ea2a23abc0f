package resolvers

import requests.ModuleRequest

/**
 * Finds the module a request asks for.
 */
object ModuleResolver {
    /** The module registered under key among the request's modules, or null. */
    @JvmStatic
    fun resolve(request: ModuleRequest, key: String): Any? = request.modules[key]
}
