package app.semantics

import app.meta.SemanticsInfo

/** Collects semantics properties by key. */
class RecordBuffer {
    @JvmField val values = LinkedHashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?) {
        values[key] = value
    }
}

object RecordWriter {
    /** Puts each of [info]'s properties into [buffer]. */
    @JvmStatic
    fun write(buffer: RecordBuffer, info: SemanticsInfo) {
        for ((key, value) in info.entries) buffer.put(key, value)
    }
}
