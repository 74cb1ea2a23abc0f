/* Stand-in for the Play Install Referrer library's service connection. */
package W4

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class InstallReferrerServiceConnection(private val client: k9.InstallReferrerClient, private val listener: k9.StateListener) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        listener.onInstallReferrerResponse(if (client.connected(service)) 0 else 2)
    }

    /**
     * Unlike the library, which also calls onInstallReferrerServiceDisconnected, this stub never
     * notifies the listener.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        client.service = null
        client.clientState = 0
    }
}
