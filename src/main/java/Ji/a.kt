package Ji

/** The marker a suspending call returns when it suspends: kotlin's own, compared by identity. */
object a {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
