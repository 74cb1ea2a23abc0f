/* Stand-in for Play services' FusedLocationProviderClient, fed by the platform LocationManager. */
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import locationservices.LocationCallback

class FusedLocationProviderClient(context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /** The freshest last known fix of the enabled providers. */
    val lastLocation: Task<Location?>
        get() = Task {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }

    /** High accuracy reads GPS, other priorities the network provider. Throws SecurityException without permission. */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        // Returns nothing here, while Play services' requestLocationUpdates gives back a
        // Task<Void>.
        val provider = if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) = callback.onLocationResult(LocationResult(listOf(location)))
            override fun onProviderEnabled(provider: String) = callback.onLocationAvailability(LocationAvailability(0))
            override fun onProviderDisabled(provider: String) = callback.onLocationAvailability(LocationAvailability(1000))
        }
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters, listener, looper ?: Looper.getMainLooper())
        listeners[callback] = listener
        callback.onLocationAvailability(LocationAvailability(if (manager.isProviderEnabled(provider)) 0 else 1000))
    }

    /**
     * Returns nothing here, while Play services' removeLocationUpdates gives back a Task<Void>.
     */
    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
    }
}
