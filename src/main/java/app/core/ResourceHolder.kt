package app.core

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Holds the context that a task reads its resources from. Kind 15 holds a continuation waiting
 * for the image loaded from a URI, and resumes it with the bitmap or the failure.
 */
class ResourceHolder(@JvmField val context: Any?) : ImageLoaderInterface.ResultListener {
    @JvmField var kind = 0
    @JvmField var extra: Any? = null

    constructor(context: Any?, kind: Int, extra: Any?) : this(context) {
        this.kind = kind
        this.extra = extra
    }

    /** Takes the held view out of its parent. */
    fun detachFromParent() {
        val view = context as android.view.View
        (view.parent as? android.view.ViewGroup)?.removeView(view)
    }

    /** The held object, such as the activity a layout inflates into. */
    val holder: Any? get() = context

    /** Opens (or creates) the database at [name]; ":memory:" gives an in-memory one. */
    fun openDatabase(name: String): SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(name, null)

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(bitmap: Bitmap) = (context as Continuation<Any?>).resume(bitmap)

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(cause: Throwable?) =
        (context as Continuation<Any?>).resumeWithException(cause ?: IllegalStateException("Could not load the image from $extra"))
}
