package app.location.errors

/** A location request failed; [code] tells why. */
class LocationError(@JvmField val code: Int) : Exception("Location request failed ($code)")
