/* Stand-in for expo-image-loader's ImageLoaderModule: the legacy registry's ImageLoaderInterface, decoding a file or content URI with BitmapFactory. */
package expo.modules.imageloader

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import java.io.FileNotFoundException

class ImageLoaderModule(private val context: Context) : ImageLoaderInterface {
    override fun a(url: String, listener: ImageLoaderInterface.ResultListener) {
        val bitmap = try {
            val uri = Uri.parse(url).let { if (it.scheme == null) Uri.fromFile(java.io.File(url)) else it }
            // An http URL ends in onFailure here, unlike expo-image-loader, which loads it through
            // Glide.
            context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
        } catch (e: FileNotFoundException) {
            return listener.onFailure(e)
        }
        if (bitmap == null) listener.onFailure(null) else listener.onSuccess(bitmap)
    }
}
