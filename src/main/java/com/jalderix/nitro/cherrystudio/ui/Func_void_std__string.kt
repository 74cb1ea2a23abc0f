/*
 * Callback type that takes one String id; it has both a lambda-backed and a native-backed
 * implementation.
 */
package com.jalderix.nitro.cherrystudio.ui

fun interface Func_void_std__string  : (String) -> Unit {
    abstract override fun invoke(id: String)

}
