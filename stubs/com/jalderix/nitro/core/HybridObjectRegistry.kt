// Stands in for Nitro Modules' HybridObjectRegistry (renamed com.jalderix.nitro.core): the hybrid objects JS can create by name, filled by each Nitro library's load hook.
package com.jalderix.nitro.core

import java.util.concurrent.ConcurrentHashMap

object HybridObjectRegistry {
    private val constructors = ConcurrentHashMap<String, Class<out HybridObject>>()

    /** Registers [type], a class with a public constructor without arguments, under [name]. */
    @JvmStatic
    fun registerHybridObjectConstructor(name: String, type: Class<out HybridObject>) {
        constructors[name] = type
    }

    /** A new instance of the class registered under [name], as NitroModules.createHybridObject(name) gives JS. */
    @JvmStatic
    fun createHybridObject(name: String): HybridObject {
        val type = constructors[name]
            ?: throw IllegalArgumentException("Cannot create an instance of HybridObject \"$name\" - it has not been registered!")
        return type.getDeclaredConstructor().newInstance()
    }
}
