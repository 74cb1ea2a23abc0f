// Stands in for expo-app-metrics' session shared object (obfuscated members): Y is the scope its work runs in.
package expo.modules.appmetrics.storage

import kotlinx.coroutines.CoroutineScope

class SessionSharedObject(@JvmField val Y: CoroutineScope)
