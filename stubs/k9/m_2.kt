/* Stand-in for the Play Install Referrer library's client: binds the Play Store's referrer service and reads the referrer from it. */
package k9

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface

/** The Play Store's referrer service as bound. */
interface ReferrerService : IInterface {
    fun c(args: Bundle): Bundle

    companion object {
        const val DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"
    }
}

/** The referrer details; [y] holds install_referrer and the click/install times. */
class ReferrerDetails(@JvmField val y: Bundle)

/** Told when the connection is set up: 0 OK, 1 service unavailable, 2 feature not supported. */
fun interface StateListener {
    fun onInstallReferrerResponse(responseCode: Int)
}

class m_2(context: Context) {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    @JvmField var y: Int = 0
    @JvmField val X: Context = context.applicationContext ?: context
    @JvmField var Y: ReferrerService? = null
    @JvmField var Z: W4.a? = null

    fun startConnection(listener: StateListener) {
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            .setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
        if (X.packageManager.queryIntentServices(intent, 0).isNullOrEmpty()) {
            y = 0
            listener.onInstallReferrerResponse(1)
            return
        }
        val connection = W4.a(this, listener)
        Z = connection
        y = 1
        if (!X.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            y = 0
            listener.onInstallReferrerResponse(1)
        }
    }

    fun d(): ReferrerDetails {
        val service = Y ?: throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        return ReferrerDetails(service.c(Bundle().apply { putString("package_name", X.packageName) }))
    }

    internal fun connected(binder: IBinder?): Boolean {
        Y = binder?.queryLocalInterface(ReferrerService.DESCRIPTOR) as ReferrerService?
        y = if (Y != null) 2 else 0
        return Y != null
    }
}
