/* Stand-in for expo-camera's scan block (renamed): runs the scanner over the bitmap. */
package M3

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class c_2(
    private val bitmap: Bitmap,
    private val scanner: id.MLKitBarCodeScanner,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scanner.process(bitmap)
}
