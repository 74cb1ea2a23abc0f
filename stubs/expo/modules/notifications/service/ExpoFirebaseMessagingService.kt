// Stands in for expo-notifications' ExpoFirebaseMessagingService (a FirebaseMessagingService of Play services).
package expo.modules.notifications.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import expo.modules.notifications.service.delegates.FirebaseMessagingDelegate

open class ExpoFirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Makes the service's messaging delegate (the initializer of its lazy delegate). */
        @JvmStatic
        fun b(service: ExpoFirebaseMessagingService): FirebaseMessagingDelegate = FirebaseMessagingDelegate(service)
    }
}
