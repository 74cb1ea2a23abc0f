// Stands in for React Native's com.facebook.react.defaults.DefaultComponentsRegistry.
package com.facebook.react.defaults

import com.facebook.react.fabric.ComponentFactory

object DefaultComponentsRegistry {
    /** The real call registers the default C++ component descriptors; Fabric does not run on the JVM. */
    @JvmStatic
    fun register(componentFactory: ComponentFactory) {
    }
}
