/* Stand-in for Glide's entry (Glide), RequestManager and RequestBuilder as expo-image calls them. */
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import app.imagerequest.OptionSet
import app.imagerequest.RequestOptionsBase
import app.tint.TintOptions
import java.io.IOException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

object Glide {
    @JvmStatic
    fun with(context: Context) = RequestManager(context)
}

class RequestManager(private val context: Context) {
    fun `as`(resourceClass: Class<*>) = RequestBuilder(context)
}

class RequestBuilder(private val context: Context) : RequestOptionsBase() {
    private var model: Any? = null

    fun load(model: Any?): RequestBuilder = apply { this.model = model }

    fun apply(options: OptionSet): RequestBuilder = apply { this.options.values.putAll(options.values) }

    /** Loads the model as a Drawable at its own size, tinted when a tint colour is set. */
    fun submit(width: Int, height: Int): Future<Any?> = FutureTask<Any?> {
        // Unlike Glide, which loads off the calling thread and scales to width and height, this
        // stub loads at once on the caller's thread and ignores both.
        val drawable = when (val source = model) {
            is Drawable -> source
            is Bitmap -> BitmapDrawable(context.resources, source)
            else -> context.contentResolver.openInputStream(Uri.parse(source.toString())).use { Drawable.createFromStream(it, null) }
                ?: throw IOException("Cannot decode $source")
        }
        (options.values[TintOptions.COLOR] as? Int)?.let { drawable.setTint(it) }
        drawable
    }.also { it.run() }
}
