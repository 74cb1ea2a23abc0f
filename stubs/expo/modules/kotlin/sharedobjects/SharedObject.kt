// Stands in for Expo modules core's expo.modules.kotlin.sharedobjects.SharedObject: a native object that JavaScript holds by id.
package expo.modules.kotlin.sharedobjects

open class SharedObject
