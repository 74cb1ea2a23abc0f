package tasks

/** A task's outcome: its result, or the exception it failed with. */
class Task(@JvmField val result: Any?, @JvmField val exception: Exception?) {
    fun isSuccessful() = exception == null
}
