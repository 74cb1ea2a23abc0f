package zc

/**
 * Whether an activity is in use.
 */
enum class k { ACTIVE, INACTIVE }

/** An activity's snapshot. */
class ActivitySnapshot(@JvmField val activityState: k)

/** A tracked activity. */
class z_2(private val state: k) {
    fun a0(): ActivitySnapshot = ActivitySnapshot(state)
}

/** A value that is read through b(). */
class A_2(private val value: Any?) {
    fun b(): Any? = value
}

