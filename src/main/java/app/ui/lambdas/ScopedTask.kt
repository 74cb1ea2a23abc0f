package app.ui.lambdas

import android.graphics.Bitmap
import app.crop.BitmapTools
import app.crop.CropJob
import app.crop.CropOutcome
import kotlinx.coroutines.CoroutineScope

/**
 * A block run in a scope. Kind 4 saves a crop's resized bitmap and delivers the outcome with the
 * saved uri and the crop's sample size.
 */
class ScopedTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = first as CropJob
        val bitmap = second as Bitmap
        val uri = BitmapTools.writeToUri(job.context, bitmap, job.saveCompressFormat, job.saveCompressQuality, job.customOutputUri)
        job.deliver(CropOutcome(bitmap, uri, null, (third as BitmapTools.Sampled).sampleSize))
    }
}
