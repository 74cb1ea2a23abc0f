package functional

/** Accepts values. */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
