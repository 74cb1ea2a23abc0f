/* Stand-in for React Native's ModuleSpec: a view manager's provider, created on first use. */
package com.facebook.react.bridge

class ModuleSpec(@JvmField val provider: Function0<Any?>) {
    companion object {
        @JvmStatic
        fun viewManagerSpec(provider: Function0<Any?>): ModuleSpec = ModuleSpec(provider)
    }
}
