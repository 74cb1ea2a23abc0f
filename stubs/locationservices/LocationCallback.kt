/* Stand-in for Play services' com.google.android.gms.location.LocationCallback under its renamed package. */
package locationservices

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}

    open fun onLocationAvailability(locationAvailability: LocationAvailability) {}
}
