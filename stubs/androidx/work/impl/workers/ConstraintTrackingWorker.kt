/* Stand-in for WorkManager's ConstraintTrackingWorker: o0 = lock, p0 = areConstraintsUnmet, q0 = future. */
package androidx.work.impl.workers

import futures.SettableResult

class ConstraintTrackingWorker {
    @JvmField val o0 = Any()
    @Volatile @JvmField var p0 = false
    @JvmField val q0 = SettableResult()
}
