/* Stand-in for Expo's ImageLoaderInterface: loads an image by URL for a listener (a = loadImageForManipulationFromURL). */
package expo.modules.interfaces.imageloader

import android.graphics.Bitmap

interface ImageLoaderInterface {
    fun a(url: String, listener: ResultListener)

    interface ResultListener {
        fun onSuccess(bitmap: Bitmap)

        fun onFailure(cause: Throwable?)
    }
}
