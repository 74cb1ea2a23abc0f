package app.serialization

import conversion.ValueWrapper

/**
 * Turns a value into a saveable form (lists of plain values) and back.
 */
interface Codec {
    fun encode(wrapper: ValueWrapper, value: Any?): Any?

    fun decode(value: Any?): Any?
}

/** Codes EditHistory. */
@JvmField
val EditHistoryCodec: Codec = ListCodec(2)
