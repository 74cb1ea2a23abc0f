/*
 * Callback type that takes nothing and returns nothing; a lambda wrapper and a native wrapper
 * implement it.
 */
package com.jalderix.nitro.cherrystudio.ui

fun interface Func_void : () -> Unit {
    override fun invoke(): Unit

}
