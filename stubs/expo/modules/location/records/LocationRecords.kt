/* Stand-ins for expo-location's records (options, responses, regions, permissions, motion activity) and their enums. */
package expo.modules.location.records

import android.location.Location
import android.os.Bundle
import expo.modules.kotlin.records.Record

class LocationOptions : Record {
    var accuracy: Int = 3
    var distanceInterval: Int? = null
    var mayShowUserSettingsDialog: Boolean = true
    var timeInterval: Long? = null
}

class LocationLastKnownOptions : Record {
    var maxAge: Double? = null
    var requiredAccuracy: Double? = null
}

class LocationTaskServiceOptions : Record {
    var notificationTitle: String? = null
    var notificationBody: String? = null
    var killServiceOnDestroy: Boolean? = null
    var notificationColor: String? = null
}

class LocationObjectCoords : Record {
    var latitude: Double? = null
    var longitude: Double? = null
    var altitude: Double? = null
    var accuracy: Double? = null
    var altitudeAccuracy: Double? = null
    var heading: Double? = null
    var speed: Double? = null
}

class LocationResponse() : Record {
    var coords: LocationObjectCoords? = null
    var timestamp: Double? = null
    var mocked: Boolean? = null

    constructor(location: Location) : this() {
        coords = LocationObjectCoords().apply {
            latitude = location.latitude
            longitude = location.longitude
            altitude = location.altitude
            accuracy = location.accuracy.toDouble()
            // This stub reads verticalAccuracyMeters on every Android version, whereas
            // expo-location reads it only from API 26, where Location gained it, and leaves
            // altitudeAccuracy null below that.
            altitudeAccuracy = location.verticalAccuracyMeters.toDouble()
            heading = location.bearing.toDouble()
            speed = location.speed.toDouble()
        }
        timestamp = location.time.toDouble()
        mocked = location.isMock
    }

    /** The record as a Bundle, coords nested. */
    @JvmName("toBundle\$expo_location_release")
    fun toBundle(type: Class<Bundle>): Bundle = Bundle().apply {
        putBundle("coords", coords?.let { c ->
            Bundle().apply {
                mapOf("latitude" to c.latitude, "longitude" to c.longitude, "altitude" to c.altitude, "accuracy" to c.accuracy,
                    "altitudeAccuracy" to c.altitudeAccuracy, "heading" to c.heading, "speed" to c.speed)
                    .forEach { (k, v) -> if (v != null) putDouble(k, v) }
            }
        })
        timestamp?.let { putDouble("timestamp", it) }
        mocked?.let { putBoolean("mocked", it) }
    }
}

class LocationProviderStatus : Record {
    var backgroundModeEnabled: Boolean? = null
    var gpsAvailable: Boolean? = null
    var networkAvailable: Boolean? = null
    var locationServicesEnabled: Boolean = false
    var passiveAvailable: Boolean? = null
}

class GeocodeResponse : Record {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var accuracy: Float? = null
    var altitude: Double? = null
}

class ReverseGeocodeLocation : Record {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var accuracy: Float? = null
    var altitude: Double? = null
}

class ReverseGeocodeResponse : Record {
    var city: String? = null
    var district: String? = null
    var streetNumber: String? = null
    var street: String? = null
    var region: String? = null
    var subregion: String? = null
    var country: String? = null
    var postalCode: String? = null
    var name: String? = null
    var isoCountryCode: String = ""
    var timezone: String? = null
    var formattedAddress: String? = null
}

/** A compass reading, sent inside [HeadingEventResponse]. */
class Heading : Record

class HeadingEventResponse : Record {
    var watchId: Int? = null
    var heading: Heading? = null
}

class GeofencingOptions : Record {
    var regions: List<Region> = emptyList()
}

class Region : Record {
    var identifier: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var notifyOnEnter: Boolean? = null
    var notifyOnExit: Boolean? = null
    var radius: Double? = null
    var state: GeofencingRegionState = GeofencingRegionState.UNKNOWN
}

enum class GeofencingRegionState(val value: Int) { UNKNOWN(0), INSIDE(1), OUTSIDE(2) }

class PermissionDetailsLocationAndroid : Record {
    var accuracy: String = ""
}

class PermissionRequestResponse : Record {
    var canAskAgain: Boolean? = null
    var expires: String? = null
    var granted: Boolean = false
    var status: String? = null
    var android: PermissionDetailsLocationAndroid? = null
}

class MotionActivityStateRecord : Record {
    var detected: Boolean = false
    var confidence: MotionActivityConfidence = MotionActivityConfidence.LOW
}

enum class MotionActivityConfidence(val value: String) { LOW("low"), MEDIUM("medium"), HIGH("high") }

class MotionActivitiesRecord : Record {
    var automotive: MotionActivityStateRecord = MotionActivityStateRecord()
    var cycling: MotionActivityStateRecord = MotionActivityStateRecord()
    var running: MotionActivityStateRecord = MotionActivityStateRecord()
    var walking: MotionActivityStateRecord = MotionActivityStateRecord()
    var stationary: MotionActivityStateRecord = MotionActivityStateRecord()
    var unknown: MotionActivityStateRecord = MotionActivityStateRecord()
}

class MotionActivityObjectRecord : Record {
    var activities: MotionActivitiesRecord = MotionActivitiesRecord()
    var timestamp: Double = 0.0
}
