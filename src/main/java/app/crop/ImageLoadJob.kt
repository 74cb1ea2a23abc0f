package app.crop

import android.content.Context
import android.net.Uri

/** Loads the image at [uri] for the cropper, sampled down to about [width] x [height]; [deliver] hands the outcome on. */
class ImageLoadJob(
    @JvmField val context: Context,
    @JvmField val uri: Uri,
    @JvmField val width: Int,
    @JvmField val height: Int,
    private val onResult: (LoadOutcome) -> Unit
) {
    fun deliver(outcome: LoadOutcome) = onResult(outcome)
}
