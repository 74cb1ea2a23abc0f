package host

import com.facebook.react.ReactHost

/**
 * The app's React host, built once and kept for the process.
 */
object ReactHostHolder {
    @JvmField
    var host: ReactHost? = null
}
