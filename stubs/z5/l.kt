/* Stand-in for Glide's Util (renamed): the main-thread handler and the main-thread assertion. */
package z5

import android.os.Handler
import android.os.Looper

object l {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun f(): Handler = main

    @JvmStatic
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "You must call this method on the main thread" }
    }
}
