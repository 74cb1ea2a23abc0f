package app.location.updates

/** A batch of location updates. */
class LocationUpdate(@JvmField val locations: List<android.location.Location>)
