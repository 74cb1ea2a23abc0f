/* Stand-in for expo-secure-store's module: setItemImpl stores a value under a key. */
package expo.modules.securestore

interface SecureStoreModule {
    fun setItemImpl(key: String, value: String, options: SecureStoreOptions, keyIsInvalidated: Boolean)
}
