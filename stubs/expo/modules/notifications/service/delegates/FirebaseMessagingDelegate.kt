// Stands in for expo-notifications' FirebaseMessagingDelegate: handles the messages and tokens a messaging service receives.
package expo.modules.notifications.service.delegates

import android.content.Context

class FirebaseMessagingDelegate(@JvmField val context: Context)
