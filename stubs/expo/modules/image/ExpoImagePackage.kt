/*
 * Stand-in for expo-image: its package gives the React host the ExpoImage view manager; the view
 * loads its source through expo-image's Glide model loader (data: URIs and thumbhashes, decoded by
 * the app's fetcher) and sends the load events to the host's event dispatcher.
 */
package expo.modules.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.Event
import elsatro.ElsatroDataFetcher
import expo.modules.image.records.ImageErrorEvent
import expo.modules.image.records.ImageLoadEvent
import expo.modules.image.records.ImageSource
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.RecordConverter
import java.nio.ByteBuffer

class ExpoImagePackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<*> = listOf(ExpoImageViewManager())
}

class ExpoImageViewManager : SimpleViewManager<ExpoImageViewWrapper>() {
    override fun getName() = "ExpoImage"

    override fun createViewInstance(reactContext: ThemedReactContext) = ExpoImageViewWrapper(reactContext)

    /** source: the list of sources JavaScript gives; the first one's uri is loaded. */
    override fun updateProperties(view: ExpoImageViewWrapper, props: ReactStylesDiffMap) {
        ((props.backingMap["source"] as? List<*>)?.firstOrNull() as? Map<*, *>)?.let { view.load(it["uri"] as String) }
    }
}

/** expo-image's Glide model loader for the sources it decodes itself. */
object ImageModelLoader {
    fun buildFetcher(uri: String): DataFetcher<*>? = when {
        uri.startsWith("data:") -> ElsatroDataFetcher(uri, 0)
        uri.startsWith("thumbhash:/") -> ElsatroDataFetcher(uri.removePrefix("thumbhash:/"), 1)
        else -> null
    }
}

/** An event of an image view, with the record JavaScript receives. */
class ImageViewEvent(surfaceId: Int, viewTag: Int, private val name: String, val body: Map<String, Any?>?) :
    Event<ImageViewEvent>(surfaceId, viewTag) {
    override fun getEventName() = name
}

class ExpoImageViewWrapper(private val reactContext: ThemedReactContext) : ImageView(reactContext) {
    /** Sends onLoadStart, then onLoad with the image's size or onError with the failure. */
    fun load(uri: String) {
        send("onLoadStart", null)
        val fetcher = ImageModelLoader.buildFetcher(uri) ?: return fail("Unsupported image source: $uri")
        val callback = object : DataFetcher.DataCallback<Any?> {
            override fun onDataReady(data: Any?) {
                val bitmap = when (data) {
                    is ByteBuffer -> BitmapFactory.decodeByteArray(data.array(), 0, data.limit())
                    else -> data as Bitmap?
                } ?: return fail("Cannot decode the image of $uri")
                setImageBitmap(bitmap)
                send("onLoad", ImageLoadEvent().apply {
                    cacheType = if (fetcher.dataSource == DataSource.MEMORY_CACHE) "memory" else "none"
                    source = ImageSource().apply { url = uri; width = bitmap.width; height = bitmap.height }
                })
            }

            override fun onLoadFailed(e: Exception) = fail(e.message ?: e.toString())
        }
        try {
            fetcher.loadData(Priority.NORMAL, callback)
        } catch (e: IllegalArgumentException) {
            fail(e.toString())
        }
    }

    private fun fail(message: String) = send("onError", ImageErrorEvent().apply { error = message })

    private fun send(name: String, event: Record?) {
        UIManagerHelper.f(reactContext.reactApplicationContext).dispatchEvent(ImageViewEvent(reactContext.surfaceId, id, name, event?.let(RecordConverter::toMap)))
    }
}
