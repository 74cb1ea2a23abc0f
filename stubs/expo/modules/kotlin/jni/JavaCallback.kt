/* Stand-in for expo-modules-core's JavaCallback (a JavaScript function held by JNI): f calls it with a value. */
package expo.modules.kotlin.jni

interface JavaCallback {
    fun f(value: Any?)
}
