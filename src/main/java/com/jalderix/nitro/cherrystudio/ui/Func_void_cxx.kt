package com.jalderix.nitro.cherrystudio.ui

import com.facebook.jni.HybridData

// C++ (or other external library) implements this fun interface as a native function

class Func_void_cxx private constructor(hybridData: HybridData) : Func_void {

    /**
     * Keeps the native part reachable while invoke_cxx may still be called.
     */
    private val mHybridData = hybridData

    override fun invoke(): Unit = invoke_cxx()

    private external fun invoke_cxx()
}
