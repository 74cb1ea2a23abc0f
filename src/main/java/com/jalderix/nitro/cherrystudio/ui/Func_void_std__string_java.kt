package com.jalderix.nitro.cherrystudio.ui

// Kotlin/Java implements this fun interface as a custom function

class Func_void_std__string_java(private val function:  (String) -> Unit) : Func_void_std__string {

    /**
     * Lets a plain (String) -> Unit lambda stand in as a Func_void_std__string.
     */
    override fun invoke(id: String) : Unit = function(id)
}
