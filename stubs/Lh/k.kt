/* Stand-in for expo-secure-store's module (renamed): l stores a value under a key. */
package Lh

import expo.modules.securestore.SecureStoreOptions

interface k {
    fun l(key: String, value: String, options: SecureStoreOptions, keyIsInvalidated: Boolean)
}
