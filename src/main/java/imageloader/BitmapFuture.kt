package imageloader

import android.graphics.Bitmap
import java.util.concurrent.CountDownLatch

/**
 * A bitmap load's result: the latch opens once the bitmap or the error is set.
 */
class BitmapFuture {
    @JvmField val latch = CountDownLatch(1)
    @JvmField var bitmap: Bitmap? = null
    @JvmField var error: Exception? = null
}
