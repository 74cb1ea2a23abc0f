package Mg

import expo.modules.kotlin.jni.ExpectedType

/**
 * Converts a JavaScript argument to its Kotlin value.
 */
abstract class I_2 {
    /** Whether the value passes through unchanged. */
    open fun a(): Boolean = true

    /** The JavaScript kinds accepted. */
    abstract fun b(): ExpectedType

    /** Converts a non-null value; [callContext] is the call's app context, if any. */
    abstract fun d(value: Any?, callContext: og.a?, forceConversion: Boolean): Any?
}
