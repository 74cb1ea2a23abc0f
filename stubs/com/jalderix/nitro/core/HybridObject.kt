// Stands in for Nitro Modules' HybridObject (renamed com.jalderix.nitro.core): a Kotlin object with a C++ half made through its CxxPart.
package com.jalderix.nitro.core

import com.facebook.jni.HybridData

abstract class HybridObject {
    abstract class CxxPart(val javaPart: HybridObject) {
        abstract fun initHybrid(): HybridData
    }

    abstract fun createCxxPart(): CxxPart
}
