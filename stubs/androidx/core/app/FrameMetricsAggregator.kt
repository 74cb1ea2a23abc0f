/* Stand-in for androidx FrameMetricsAggregator: collected frame durations; b() resets them. */
package androidx.core.app

import android.util.SparseIntArray

class FrameMetricsAggregator {
    val metrics = SparseIntArray()

    fun b(): SparseIntArray {
        val copy = metrics.clone()
        metrics.clear()
        return copy
    }
}
