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

/** The referrer details; [originalBundle] holds install_referrer and the click/install times. */
class ReferrerDetails(@JvmField val originalBundle: Bundle)

/** Told when the connection is set up: 0 OK, 1 service unavailable, 2 feature not supported. */
fun interface StateListener {
    fun onInstallReferrerResponse(responseCode: Int)
}

class InstallReferrerClient(context: Context) {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    @JvmField var clientState: Int = 0
    @JvmField val applicationContext: Context = context.applicationContext ?: context
    @JvmField var service: ReferrerService? = null
    @JvmField var serviceConnection: W4.InstallReferrerServiceConnection? = null

    fun startConnection(listener: StateListener) {
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
            .setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
        if (applicationContext.packageManager.queryIntentServices(intent, 0).isNullOrEmpty()) {
            clientState = 0
            listener.onInstallReferrerResponse(1)
            return
        }
        val connection = W4.InstallReferrerServiceConnection(this, listener)
        serviceConnection = connection
        clientState = 1
        if (!applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            clientState = 0
            listener.onInstallReferrerResponse(1)
        }
    }

    fun getInstallReferrer(): ReferrerDetails {
        val service = service ?: throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        return ReferrerDetails(service.c(Bundle().apply { putString("package_name", applicationContext.packageName) }))
    }

    internal fun connected(binder: IBinder?): Boolean {
        service = binder?.queryLocalInterface(ReferrerService.DESCRIPTOR) as ReferrerService?
        clientState = if (service != null) 2 else 0
        return service != null
    }
}
