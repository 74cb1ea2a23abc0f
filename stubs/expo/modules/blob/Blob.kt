// Stands in for expo-blob's Blob shared object (obfuscated members): X holds its parts.
package expo.modules.blob

class Blob(@JvmField val X: List<Any?>)
