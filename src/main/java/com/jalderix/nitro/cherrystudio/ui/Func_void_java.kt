package com.jalderix.nitro.cherrystudio.ui

// Kotlin/Java implements this fun interface as a custom function

class Func_void_java(private val function: () -> Unit) : Func_void {


    /**
     * Adapts a Kotlin lambda so it can be passed wherever a Func_void is expected.
     */
    override fun invoke(): Unit = function.invoke()
}
