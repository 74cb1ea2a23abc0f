package H

import app.appmetrics.bindings.LogRecord
import app.appmetrics.bindings.MetricRecord
import java.io.File

/** Orders rows by timestamp: kind 15 files by last change, 19 logs, else metrics. */
class TimestampComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        if (kind == 15) compareValues((first as File).lastModified(), (second as File).lastModified())
        else if (kind == 19) compareValues((first as LogRecord).timestamp, (second as LogRecord).timestamp)
        else compareValues((first as MetricRecord).timestamp, (second as MetricRecord).timestamp)
}
