package coroutine

/**
 * The default float of ConstantProvider variants 2 and 3; reading value initializes this holder.
 */
object FloatDefaults {
    @JvmField
    val value: Float = 0f
}
