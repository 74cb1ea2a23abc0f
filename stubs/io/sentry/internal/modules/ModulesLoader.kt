/* Stand-in for Sentry's modules loader: getOrLoadModules loads the module list once. */
package io.sentry.internal.modules

open class ModulesLoader {
    var modules: Map<String, String>? = null

    fun getOrLoadModules() {
        if (modules == null) modules = emptyMap()
    }
}
