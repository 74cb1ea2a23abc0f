package comparators

import io.sentry.Breadcrumb
import io.sentry.android.replay.ReplayFrame

/** Kind 17 orders replay frames by timestamp; 18 orders breadcrumbs by timestamp. */
class IndexedComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        17 -> (a as ReplayFrame).timestamp.compareTo((b as ReplayFrame).timestamp)
        else -> (a as Breadcrumb).timestamp.compareTo((b as Breadcrumb).timestamp)
    }
}
