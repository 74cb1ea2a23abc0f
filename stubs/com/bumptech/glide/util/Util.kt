/* Stand-in for Glide's Util: the main-thread handler and the main-thread assertion. */
package com.bumptech.glide.util

import android.os.Handler
import android.os.Looper

object Util {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getUiThreadHandler(): Handler = main

    @JvmStatic
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
    }
}
