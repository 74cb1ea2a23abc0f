package history

import app.serialization.Codec
import conversion.ValueWrapper
import text.Ranges

/**
 * One undoable edit: at [index], [before] was replaced by [after]; the selections before and
 * after are packed ranges; [time] is when it happened.
 */
data class EditRecord(val index: Int, val before: String, val after: String, val rangeBefore: Long, val rangeAfter: Long, val time: Long) {
    companion object {
        /** Codes a record as [index, before, after, the two ranges' starts and ends, time], as EDITOR_STATE flattens it. */
        @JvmField
        val CODEC = object : Codec {
            override fun encode(wrapper: ValueWrapper, value: Any?): Any? {
                value as EditRecord
                return listOf(
                    value.index, value.before, value.after,
                    (value.rangeBefore shr 32).toInt(), (value.rangeBefore and 0xffffffffL).toInt(),
                    (value.rangeAfter shr 32).toInt(), (value.rangeAfter and 0xffffffffL).toInt(),
                    value.time,
                )
            }

            override fun decode(value: Any?): Any? {
                value as List<*>
                return EditRecord(
                    (value[0] as Number).toInt(), value[1] as String, value[2] as String,
                    Ranges.pack(value[3] as Int, value[4] as Int), Ranges.pack(value[5] as Int, value[6] as Int),
                    (value[7] as Number).toLong(),
                )
            }
        }
    }
}
