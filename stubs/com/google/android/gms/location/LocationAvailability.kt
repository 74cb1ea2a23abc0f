/* Stand-in for Play services' LocationAvailability; Y is the location status, below 1000 when available. */
package com.google.android.gms.location

class LocationAvailability(@JvmField val Y: Int)
