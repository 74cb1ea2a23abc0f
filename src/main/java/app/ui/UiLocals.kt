package app.ui

/**
 * UI values that ConstantProvider variant 13 sets up; reading value initializes this holder.
 */
object UiLocals {
    @JvmField
    val value: Any = Any()
}
