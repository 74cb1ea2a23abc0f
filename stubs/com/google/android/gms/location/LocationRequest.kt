/* Stand-in for Play services' LocationRequest: priority, update interval and minimal distance. */
package com.google.android.gms.location

class LocationRequest(val priority: Int, val intervalMillis: Long, val minUpdateDistanceMeters: Float) {
    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
    }
}
