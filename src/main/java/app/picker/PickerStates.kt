package app.picker

/**
 * The hour and minute a time picker shows.
 */
interface TimePickerInput {
    fun hour(): Int

    fun minute(): Int
}

/**
 * Sets the hour and minute of a time picker.
 */
interface TimeSetter {
    fun setHour(hour: Int)

    fun setMinute(minute: Int)
}

/**
 * A date range picker's selection in epoch milliseconds. setRange rejects an end without a start
 * or before it with IllegalArgumentException, keeping the current range.
 */
class RangeStore(private var start: Long? = null, private var end: Long? = null) {
    fun start(): Long? = start

    fun end(): Long? = end

    fun setRange(start: Long?, end: Long?) {
        require(end == null || (start != null && start <= end)) { "The end date must follow the start date" }
        this.start = start
        this.end = end
    }
}
