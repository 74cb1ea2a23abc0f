package Pe

/** A recurrence rule: [a] the frequency, [b] interval, [c] occurrence count, [d] end in UTC "yyyyMMdd'T'HHmmss'Z'". */
class d_2(@JvmField val a: String, @JvmField val b: Int?, @JvmField val c: Int?, @JvmField val d: String?) {
    /** The RRULE text, e.g. FREQ=WEEKLY;INTERVAL=2;COUNT=3. */
    fun a(): String = buildString {
        append("FREQ=").append(a.uppercase())
        b?.let { append(";INTERVAL=").append(it) }
        c?.let { append(";COUNT=").append(it) }
        d?.let { append(";UNTIL=").append(it) }
    }
}
