/* Stand-in for React Native's SoLoader: native libraries load through System.loadLibrary, by the names the so-mapping gives. */
package com.facebook.soloader

import android.content.Context

object SoLoader {
    /** The mapping of merged native libraries, set by the application before init. */
    @JvmField
    var o: ExternalSoMapping? = null

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context, flags: Int) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun loadLibrary(name: String): Boolean {
        check(context != null) { "SoLoader.init() not yet called" }
        System.loadLibrary(o?.mapLibName(name) ?: name)
        return true
    }
}
