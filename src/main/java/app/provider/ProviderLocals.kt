package app.provider

/**
 * Values that ConstantProvider variant 0 sets up; reading value initializes this holder.
 */
object ProviderLocals {
    @JvmField
    val value: Any = Any()
}
