/*
 * Holds the log tag for constraint tracking messages as a compile-time constant.
 */
package app.work.trackers

object TrackerLog {
    const val TAG = "WM-ConstraintTracker"
}
