package com.jalderix.nitro.cherrystudio.ui

/**
 * The background-press view's shared state; reading staticValue initializes it.
 */
object BackgroundPressView {
    @JvmField
    val staticValue: Any = Any()
}
