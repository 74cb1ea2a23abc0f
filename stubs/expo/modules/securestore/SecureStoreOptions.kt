/* Stand-in for expo-secure-store's SecureStoreOptions record. */
package expo.modules.securestore

import expo.modules.kotlin.records.Record

class SecureStoreOptions : Record {
    var keychainService: String? = null
    var requireAuthentication: Boolean = false
}
