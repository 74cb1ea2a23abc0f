package com.jalderix.nitro.cherrystudio.ui

import com.facebook.jni.HybridData

// C++ (or other external library) implements this fun interface as a native function

class Func_void_std__string_cxx private constructor(hybridData: HybridData) : Func_void_std__string {

    /**
     * Keeps the native function reachable; invoke passes the id straight through to it.
     */
    private val mHybridData = hybridData

    override operator fun invoke(id: String): Unit = invoke_cxx(id)

    private external fun invoke_cxx(id: String)
}
