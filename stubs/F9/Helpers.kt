/* Stand-ins for kotlin's KClass-to-Class mapping, the Install Referrer library's logger and an attribute-key check, under their short names. */
package F9

import android.util.Log

object Y5 {
    @JvmStatic
    fun b(kClass: aj.d_2): Class<*> = kClass.jClass
}

object E7_2 {
    @JvmStatic
    fun a(message: String) {
        Log.v("InstallReferrerClient", message)
    }
}
