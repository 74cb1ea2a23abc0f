// Stands in for Expo modules core's expo.modules.kotlin.jni.worklets.Serializable: a value serialized for a worklet runtime.
package expo.modules.kotlin.jni.worklets

open class Serializable
