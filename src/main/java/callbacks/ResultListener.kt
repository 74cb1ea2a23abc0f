package callbacks

import expo.modules.kotlin.exception.CodedException

/** Told when a location request fails after it was made. */
fun interface ResultListener {
    fun onError(error: CodedException)
}
