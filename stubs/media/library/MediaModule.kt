// Stands in for expo-media-library's next module (renamed into media.library): ExpoMediaLibraryNext, whose functions run the app's asset, album and query bodies; with its asset deleter, album lookup and album factory. JavaScript holds an album by its bucket id and an asset by its content URI.
package media.library

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.assets.MediaAsset
import app.bridge.CoroutineTask
import app.mediasource.MediaSource
import app.mediatype.MediaTypeResolver
import app.systemintegration.jobs.SystemIntegrationLambda
import common.FieldConverter
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.types.Either
import expo.modules.medialibrary.next.objects.album.Album
import expo.modules.medialibrary.next.objects.asset.Asset
import expo.modules.medialibrary.next.objects.query.Query
import expo.modules.medialibrary.next.objects.wrappers.MediaType
import expo.modules.medialibrary.next.records.SortDescriptor
import java.io.File
import java.net.URLConnection
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import media.ContextHolder

class MediaModule : Module() {
    private val context: Context get() = appContext.reactContext
    val infoProvider = lazy { AlbumLookup(context) }
    val listHandler = lazy { AlbumFactory(context) }

    fun uriHandler() = AssetDeleter(context)

    private fun run(lambda: suspend (CoroutineScope, Array<Any?>) -> Any?, vararg args: Any?) = runBlocking { lambda(this, arrayOf(*args)) }

    private fun album(id: String) = Album(id, context)

    private fun assets(ids: List<String>) = ids.map { Asset(Uri.parse(it)) }

    /**
     * The query JavaScript built, one call a list: ["eq" | "gt" | "gte" | "lt" | "lte", field, value],
     * ["within", field, values], ["orderBy", field or {key, ascending}], ["limit", n], ["offset", n],
     * ["album", albumId]. Fields are the next API's asset fields.
     */
    private fun query(calls: List<List<Any?>>): Query {
        val selections = ArrayList<String>()
        val args = ArrayList<String>()
        val sorts = ArrayList<SortDescriptor>()
        var limit: Int? = null
        var offset: Int? = null
        for (call in calls) {
            val field = call[1]
            when (val op = call[0]) {
                "limit" -> limit = (field as Number).toInt()
                "offset" -> offset = (field as Number).toInt()
                "album" -> { selections += "bucket_id = ?"; args += field.toString() }
                "orderBy" -> sorts += (field as? Map<*, *>)?.let { SortDescriptor(columns.getValue(it["key"]), it["ascending"] != false) }
                    ?: SortDescriptor(columns.getValue(field), true)
                "within" -> {
                    val values = call[2] as List<*>
                    selections += values.joinToString(", ", "${columns.getValue(field)} IN (", ")") { FieldConverter(0)(it) as String }
                    values.mapTo(args) { value(field, it) }
                }
                else -> { selections += "${columns.getValue(field)} ${operators.getValue(op)} ?"; args += value(field, call[2]) }
            }
        }
        return Query(selections, args, sorts, limit, offset, context.contentResolver) { it.toString() }
    }

    private val columns = mapOf<Any?, String>("creationTime" to "date_taken", "modificationTime" to "date_modified", "mediaType" to "media_type",
        "width" to "width", "height" to "height", "duration" to "duration")

    private val operators = mapOf<Any?, String>("eq" to "=", "gt" to ">", "gte" to ">=", "lt" to "<", "lte" to "<=")

    /** A media type as MediaStore's number, a JavaScript number as a whole one. */
    private fun value(field: Any?, value: Any?) = when {
        field == "mediaType" -> MediaType.valueOf(value.toString().uppercase()).toMediaStoreValue()
        value is Number -> value.toLong().toString()
        else -> value.toString()
    }

    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("ExpoMediaLibraryNext")

        // A pending record in the album's folder (else the type's folder), then the file's bytes.
        AsyncFunction("createAsset") { filePath: String, albumId: String? ->
            val file = File(Uri.parse(filePath).path ?: filePath)
            val mimeType = URLConnection.guessContentTypeFromName(file.name)
            val relativePath = albumId?.let { album(it).relativePath() } ?: MediaTypeResolver.folderFor(mimeType, false)
            runBlocking {
                val uri = SystemIntegrationLambda(7, context.contentResolver, file.name, relativePath, mimeType).run(this) as Uri
                SystemIntegrationLambda(6, ContextHolder(context), file, uri, null).run(this)
                uri.toString()
            }
        }

        // Content URIs name assets already in the library; other strings are file paths.
        AsyncFunction("createAlbum") { name: String, assetRefs: List<String>, move: Boolean? ->
            val refs: Any = if (assetRefs.all { it.startsWith("content:") }) assets(assetRefs) else assetRefs
            (run(AssetUriSuspendLambda(this@MediaModule, 2), name, Either<List<Asset>, List<String>>(refs, listOf(typeOf<List<Asset>>(), typeOf<List<String>>())), move) as Album?)?.id
        }

        AsyncFunction("getAlbum") { title: String -> (run(AssetUriSuspendLambda(this@MediaModule, 1), title) as Album?)?.id }

        AsyncFunction("deleteAssets") { assetIds: List<String> -> run(AssetUriSuspendLambda(this@MediaModule, 0), assets(assetIds)) }

        AsyncFunction("deleteAlbums") { albumIds: List<String> -> albumIds.forEach { run(AlbumSuspendLambda(3), album(it)) } }

        AsyncFunction("getTitle") { albumId: String -> run(AlbumSuspendLambda(0), album(albumId)) }

        AsyncFunction("getAssets") { albumId: String -> (run(AlbumSuspendLambda(1), album(albumId)) as List<*>).map { (it as Asset).X.k().toString() } }

        AsyncFunction("add") { albumId: String, assetIds: List<String> -> run(AlbumSuspendLambda(2), album(albumId), assets(assetIds)) }

        // The assets the query finds, as content URIs: by their ids, or by their files.
        AsyncFunction("exe") { calls: List<List<Any?>> -> run(AlbumSuspendLambda(4), query(calls)) }

        AsyncFunction("queryFiles") { calls: List<List<Any?>> -> run(AlbumSuspendLambda(5), query(calls)) }

        // The sum of the ids of the type's assets: it changes whenever one is added or removed, so it serves as a change check.
        AsyncFunction("getAssetIdSum") { mediaType: String ->
            runBlocking { (CoroutineTask(MediaSource(context.contentResolver), MediaType.valueOf(mediaType.uppercase()), null, 22) as suspend (CoroutineScope) -> Any?)(this) }
        }

        // The size MediaStore records, else the image's bounds read from its file.
        AsyncFunction("getShape") { assetId: String ->
            val row = context.contentResolver.query(Uri.parse(assetId), arrayOf("_data", "width", "height"), null, null, null)!!
                .use { c -> c.moveToFirst(); listOf(c.getString(0)) + (1..2).map { if (c.isNull(it)) null else c.getInt(it) } }
            val shape = runBlocking { SystemIntegrationLambda(9, mediaassets.MediaAsset(assetId, null, null), row[1], row[2], row[0]).run(this) } as mediaassets.MediaAsset
            mapOf("width" to shape.width, "height" to shape.height)
        }
    }
}

class AssetDeleter(private val context: Context) {
    fun handle(uris: List<Uri>) {
        for (uri in uris) context.contentResolver.delete(uri, null, null)
    }
}

class AlbumLookup(private val context: Context) {
    /** The album with this title, or null. */
    fun fetch(title: String): Album? =
        context.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("bucket_id"), "bucket_display_name=?", arrayOf(title), null)!!
            .use { if (it.moveToFirst()) Album(it.getString(0), context) else null }
}

/** The assets as the app's media bodies take them: row id and MIME type. */
internal fun mediaAssets(context: Context, assets: List<*>) = assets.map {
    val uri = (it as Asset).X.k()
    MediaAsset(uri.lastPathSegment!!, context.contentResolver.getType(uri))
}

class AlbumFactory(private val context: Context) {
    private val files = MediaStore.Files.getContentUri("external")

    /** Moves the assets into a folder named after the album, or, when not [move], copies them there. */
    @Suppress("UNCHECKED_CAST")
    suspend fun handlePrimary(move: Boolean, name: String, assets: List<*>): Album? {
        val mediaAssets = mediaAssets(context, assets)
        coroutineScope {
            if (move) {
                (CoroutineTask(mediaAssets, name, context, null, 9) as suspend (CoroutineScope) -> Any?)(this)
            } else {
                for ((i, asset) in mediaAssets.withIndex()) {
                    val source = context.contentResolver.query((assets[i] as Asset).X.k(), arrayOf("_data"), null, null, null)!!
                        .use { it.moveToFirst(); File(it.getString(0)) }
                    val relativePath = MediaTypeResolver.folderFor(asset.mimeType, false) + File.separator + name
                    val copy = SystemIntegrationLambda(7, context.contentResolver, source.name, relativePath, asset.mimeType).run(this) as Uri
                    SystemIntegrationLambda(6, ContextHolder(context), source, copy, null).run(this)
                }
            }
        }
        return AlbumLookup(context).fetch(name)
    }

    /** Adds the files at these paths to a folder named after the album. */
    fun handleSecondary(name: String, paths: List<*>): Album? {
        for (path in paths) {
            context.contentResolver.insert(files, ContentValues().apply { put("_data", path.toString()); put("relative_path", "Pictures/$name/") })
        }
        return AlbumLookup(context).fetch(name)
    }
}
