package app.locals

/**
 * Shared values that ConstantProvider variants 26 and 27 set up; reading value initializes this
 * holder.
 */
object SharedLocals {
    @JvmField
    val value: Any = Any()
}
