/* Stand-in for Sentry's modules loader: a() loads the module list once. */
package io.sentry.internal.modules

open class f_2 {
    var modules: Map<String, String>? = null

    fun a() {
        if (modules == null) modules = emptyMap()
    }
}
