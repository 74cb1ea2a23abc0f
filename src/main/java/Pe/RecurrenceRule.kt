package Pe

/** A recurrence rule: [frequency], [interval], [occurrence] count, [until] its end in UTC "yyyyMMdd'T'HHmmss'Z'". */
class RecurrenceRule(@JvmField val frequency: String, @JvmField val interval: Int?, @JvmField val occurrence: Int?, @JvmField val until: String?) {
    /** The RRULE text, e.g. FREQ=WEEKLY;INTERVAL=2;COUNT=3. */
    fun toRRule(): String = buildString {
        append("FREQ=").append(frequency.uppercase())
        interval?.let { append(";INTERVAL=").append(it) }
        occurrence?.let { append(";COUNT=").append(it) }
        until?.let { append(";UNTIL=").append(it) }
    }
}
