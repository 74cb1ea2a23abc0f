/*
 * Runs one of several unrelated suspend tasks chosen by an integer kind, each reading its inputs
 * by casting `v0` to `v3`, so a value of the wrong type fails with a ClassCastException. The tasks
 * cover calendar instance queries and deletes, single-row content queries, creating and publishing
 * pending MediaStore records, saving an updates parameter and resuming a waiting continuation,
 * launching two child coroutines, staging shared content, and filling in image dimensions.
 * Creating a record with kind 7 and then filling it with kind 6 forms the pending-then-published
 * media sequence. The share path copies attachments into a fresh directory and writes `entry.json`
 * under the SharedFileCleaner lock. It then notifies listeners and hands the entry id to the
 * activity only if the scope is still active.
 */
package app.systemintegration.jobs

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.CalendarContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.AtomicFile
import assets.AssetCreationException
import calendarutils.toGregorianMilliseconds
import channels.ChannelCopier
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.types.Either
import expo.modules.systemintegration.ShareReceiverActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import legacyerrors.CodedError
import media.ContextHolder
import mediaassets.MediaAsset
import mediastore.MediaCollections
import observers.ObserverLambda
import org.json.JSONArray
import org.json.JSONObject
import permissions.MissingPermissionException
import pipeline.PipelineLambda
import share.SharedFileCleaner
import updatesbridge.UpdatesBridge
import updatesdata.ParamsStore

/**
 * The suspend blocks of the system integration features, one per [kind]. [run] executes the
 * block for the given [CoroutineScope]; `v0` to `v3` hold the values the block captured.
 */
internal class SystemIntegrationLambda(
    private val kind: Int,
    private val v1: Any?,
    private val v2: Any?,
    private val v3: Any?,
    private var v0: Any? = null,
) {
    /**
     * Branches are matched by value, so any kind other than 0 to 8 falls through to the
     * image-bounds branch.
     */
    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        // calendar instances between two dates, optionally limited to some calendars
        0 -> {
            val fromDate = v0 as Either<*, *>
            val toDate = v1 as Either<*, *>
            @Suppress("UNCHECKED_CAST")
            val calendars = v2 as List<String>
            val module = v3 as DBCalendarModule

            // Both Either dates are reduced to epoch milliseconds, which feed both the URI window
            // and the selection arguments below.
            val fromMilliseconds = fromDate.toGregorianMilliseconds()
            val toMilliseconds = toDate.toGregorianMilliseconds()

            // The Instances URI needs the range start and end appended as path segments, and the
            // provider expands recurring events only within that window.
            val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
                ContentUris.appendId(it, fromMilliseconds)
                ContentUris.appendId(it, toMilliseconds)
            }.build()

            // The window alone also returns instances that merely overlap the range, so these
            // conditions keep only instances lying wholly inside it, and only visible ones.
            val selection = arrayOf(
                "${CalendarContract.Instances.BEGIN} >= ?",
                "${CalendarContract.Instances.END} <= ?",
                "${CalendarContract.Events.VISIBLE} = ?"
            ).toMutableList()

            val selectionArgs = arrayOf(
                fromMilliseconds.toString(),
                toMilliseconds.toString(),
                "1"
            ).toMutableList()

            // For calendars ["3", "7"] this adds "IN (?,?)" and appends "3" and "7" after the
            // three fixed arguments, so placeholders and arguments stay in the same order.
            if (calendars.isNotEmpty()) {
                val placeholders = Array(calendars.size) { "?" }
                selection.add("${CalendarContract.Instances.CALENDAR_ID} IN (${placeholders.joinToString(",")})")
                selectionArgs.addAll(calendars)
            }

            // Each condition is parenthesised and the group is joined with AND, giving "((begin >=
            // ?) AND (end <= ?) AND (visible = ?))" plus any calendar clause.
            val where = "(" + selection.joinToString(separator = " AND ") { "($it)" } + ")"

            // A null cursor raises IllegalArgumentException instead of producing an empty list.
            val cursor = module.contentResolver.query(
                uri,
                DBCalendarModule.INSTANCES_PROJECTION,
                where,
                selectionArgs.toTypedArray(),
                "${CalendarContract.Instances.BEGIN} ASC"
            ) ?: throw IllegalArgumentException("Cursor shouldn't be null")

            cursor.use {
                // generateSequence ends at the first null, so the list stops when moveToNext fails
                // or when instanceFromCursor returns null, and rows arrive sorted by begin time.
                generateSequence { if (cursor.moveToNext()) module.instanceFromCursor(cursor) else null }.toList()
            }
        }

        // runs the block with both values and releases the semaphore afterwards
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val block = v0 as (Any?, Any?) -> Any?
            val semaphore = v3 as Semaphore
            // The finally block releases the permit even when the block throws, and the block's
            // own result is discarded in favour of Unit.
            try {
                block(v1, v2)
            } finally {
                semaphore.release()
            }
            Unit
        }

        // the first row of a query, mapped by the given function
        8 -> {
            val resolver = v0 as ContentResolver
            val uri = v1 as Uri
            @Suppress("UNCHECKED_CAST")
            val projection = v2 as Array<String>
            @Suppress("UNCHECKED_CAST")
            val onCursor = v3 as (Cursor) -> Any?

            val cursor = resolver.query(
                uri,
                projection,
                null,
                null,
                null
            )

            // A null cursor or a query with no rows yields null, only the first row reaches
            // onCursor, and the cursor is closed in either case.
            cursor?.use {
                if (cursor.moveToFirst()) {
                    onCursor(it)
                } else {
                    null
                }
            }
        }

        // deletes calendar rows; needs the calendar write permission
        2 -> {
            val resolver = v0 as ContentResolver
            val uri = v1 as Uri
            val selection = v2 as String
            @Suppress("UNCHECKED_CAST")
            val selectionArgs = v3 as Array<String>
            try {
                // The result is the provider's count of deleted rows.
                resolver.delete(uri, selection, selectionArgs)
            } catch (e: SecurityException) {
                throw MissingPermissionException("android.permission.WRITE_CALENDAR", e)
            }
        }

        // inserts a pending media record into the collection that fits the mime type
        7 -> {
            val mimeType = v0 as String?
            val resolver = v1 as ContentResolver
            val filename = v2 as String
            val relativePath = v3 as String

            // "image/png" maps to the images collection, while "text/plain" or a value with no
            // slash at all falls back to the default collection.
            fun getCollection(mimeType: String): Uri {
                return when (mimeType.substringBefore('/')) {
                    "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> MediaCollections.defaultCollection
                }
            }

            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            // A pending record stays hidden from other apps until kind 6 resets this flag to 0
            // after the bytes are written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val insertUri = when (mimeType) {
                null -> MediaCollections.defaultCollection
                else -> getCollection(mimeType)
            }
            // The new record's content URI is the result of this branch.
            resolver.insert(insertUri, values)
                ?: throw AssetCreationException("Failed to create asset: contentResolver.insert() returned null.", null)
        }

        // copies a file to a pending media record and then publishes the record
        6 -> {
            val holder = v1 as ContextHolder
            val sourceFile = v2 as File
            val destinationUri = v3 as Uri
            val contentResolver = holder.context.contentResolver
            // Checking for cancellation before any stream is opened means a cancelled job leaves
            // the pending record untouched.
            scope.coroutineContext.ensureActive()

            // The cast requires the provider's output stream to be a FileOutputStream so that a
            // channel can be taken from it.
            FileInputStream(sourceFile).channel.use { inChannel ->
                (contentResolver.openOutputStream(destinationUri) as FileOutputStream).channel.use { outChannel ->
                    if (ChannelCopier.copy(inChannel, outChannel) != inChannel.size()) {
                        // A short copy removes the pending record so that no truncated file is
                        // ever published.
                        contentResolver.delete(destinationUri, null, null)

                        throw IOException("Could not save file to $destinationUri Not enough space.")
                    }
                }
            }

            val values = ContentValues()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)

            // Clearing IS_PENDING publishes the record, and the number of updated rows becomes the
            // result.
            contentResolver.update(destinationUri, values, null, null)
        }

        // stores a key and value in the updates database and resumes the waiting continuation
        5 -> {
            val bridge = v0 as UpdatesBridge
            val key = v1 as String
            val value = v2 as String
            @Suppress("UNCHECKED_CAST")
            val continuation = v3 as CancellableContinuation<Unit>
            // The continuation is resumed only after the write succeeds, while cancellation is
            // rethrown rather than handed to the continuation.
            try {
                ParamsStore.setValue(bridge.databaseHolder.database, bridge.storageKey, key, value)
                continuation.resume(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A CodedException passes through unchanged, a CodedError is rebuilt with its
                // code, message and cause, and anything else is wrapped as UnexpectedException.
                continuation.resumeWithException(
                    when (e) {
                        is CodedException -> e
                        is CodedError -> CodedException(e.code, e.message, e.cause)
                        else -> UnexpectedException(e)
                    }
                )
            }
            Unit
        }

        // starts both child jobs undispatched in the given scope
        4 -> {
            // UNDISPATCHED runs each child on the current thread up to its first suspension, so
            // the pipeline job starts before the observer job is launched, and this branch returns
            // without waiting for either.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { PipelineLambda(0, v1, v2).run(this) }
            scope.launch(start = CoroutineStart.UNDISPATCHED) { ObserverLambda(10, v1, v3).run(this) }
            Unit
        }

        // stages the shared text and attachments
        3 -> {
            val activity = v0 as ShareReceiverActivity
            val text = v1 as String
            @Suppress("UNCHECKED_CAST")
            val attachmentUris = v2 as List<Uri>
            val shareScope = v3 as CoroutineScope

            // The result is the id of the staged entry.
            shareText(text, attachmentUris, activity, shareScope)
        }

        // fills in the missing width and height from the image bounds
        else -> {
            val path = v0 as String
            val record = v1 as MediaAsset
            val width = v2 as Int?
            val height = v3 as Int?

            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeFile reads only the image header and allocates no
            // bitmap, and on a decode failure outWidth and outHeight are -1.
            options.inJustDecodeBounds = true

            BitmapFactory.decodeFile(path, options)

            // Given values win. Width 800 and height null on a 1024x600 file give 800x600.
            val actualWidth = width ?: options.outWidth
            val actualHeight = height ?: options.outHeight

            record.copy(width = actualWidth, height = actualHeight)
        }
    }

    /**
     * Stages a share entry in a new directory and removes that directory again on any failure or
     * cancellation, so only a complete entry is ever reported back.
     */
    private fun shareText(
        text: String,
        attachmentUris: List<Uri>,
        activity: ShareReceiverActivity,
        scope: CoroutineScope,
    ): String {
        val context = activity.applicationContext

        // bound the text length and the attachment count; something has to be shared
        require(text.length <= 131072)
        require(attachmentUris.size <= 10)
        // Whitespace-only text with no attachments fails, while the same text with one attachment
        // passes.
        require(text.isNotBlank() || attachmentUris.isNotEmpty())

        // The same random UUID serves as the entry id and the directory name.
        val id = UUID.randomUUID().toString()
        val dir = File(SharedFileCleaner.entriesDir(context), id)
        dir.mkdirs()

        try {
            var totalBytes = 0L
            val files = JSONArray()
            for (uri in attachmentUris) {
                // stop as soon as the scope is no longer active
                if (!scope.isActive) throw InterruptedException()
                // only content:// URIs are accepted
                require(uri.scheme == "content")
                // keep only the last path segment of the reported display name
                val rawName = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0)?.take(255) else null
                } ?: "attachment"
                // "../docs/a.pdf" becomes "a.pdf", "C:\\x\\b.txt" becomes "b.txt", and "dir/"
                // turns blank and so becomes "attachment".
                val name = rawName.substringAfterLast('/').substringAfterLast('\\').ifBlank { "attachment" }

                // The copy gets a random file name, so the reported display name is kept only in
                // the JSON and never becomes part of a path.
                val file = File(dir, UUID.randomUUID().toString())
                var bytes = 0L
                // copy with a 25 MiB cap per file and a 50 MiB cap over all files
                requireNotNull(context.contentResolver.openInputStream(uri)).use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(32 * 1024)
                        while (true) {
                            // Checking before every 32 KiB read lets a cancelled share stop in the
                            // middle of a large file.
                            if (!scope.isActive) throw InterruptedException()
                            val read = input.read(buffer)
                            if (read < 0) break
                            bytes += read
                            totalBytes += read
                            // The limits are checked before each write, so the chunk that crosses
                            // 25 MiB (26214400 bytes) for one file, or 50 MiB in total, is never
                            // written.
                            require(bytes <= 25L * 1024 * 1024 && totalBytes <= 50L * 1024 * 1024)
                            output.write(buffer, 0, read)
                        }
                    }
                }

                // Each attachment records its display name, its local file URI, the provider's
                // MIME type or an octet-stream fallback, and the number of bytes copied.
                files.put(
                    JSONObject()
                        .put("name", name)
                        .put("uri", Uri.fromFile(file).toString())
                        .put("mediaType", context.contentResolver.getType(uri) ?: "application/octet-stream")
                        .put("size", bytes)
                )
            }

            // A final check before the entry is written means a cancelled share never writes
            // entry.json.
            if (!scope.isActive) throw InterruptedException()

            val entry = JSONObject()
                .put("version", 1)
                .put("id", id)
                .put("createdAt", System.currentTimeMillis())
                .put("kind", "share.receive")
                .put("text", text)
                .put("files", files)

            synchronized(SharedFileCleaner) {
                // AtomicFile commits the new file only in finishWrite, and failWrite discards a
                // partial write, so entry.json is either absent or complete.
                val atomicFile = AtomicFile(File(dir, "entry.json"))
                val out = atomicFile.startWrite()
                try {
                    out.write(entry.toString().toByteArray(Charsets.UTF_8))
                    atomicFile.finishWrite(out)
                } catch (e: Exception) {
                    atomicFile.failWrite(out)
                    throw e
                }
            }

            // notify the listeners outside the lock
            val listeners = synchronized(SharedFileCleaner) { SharedFileCleaner.listeners.toList() }
            // Listeners run on a snapshot taken under the lock, and an exception from one of them
            // reaches the catch below and removes the entry directory.
            for (listener in listeners) listener()
        } catch (e: Exception) {
            // Any failure, including the InterruptedException thrown on cancellation, removes the
            // partly staged directory before it is rethrown.
            dir.deleteRecursively()
            throw e
        }

        if (scope.isActive) {
            // Set only after the entry and its files are on disk, and only while the scope is active.
            activity.pendingEntryId = id
            return id
        }

        // the scope was cancelled meanwhile: drop the staged entry again
        SharedFileCleaner.deleteEntry(activity.applicationContext, id)
        // The caller then sees a cancellation instead of an entry id.
        throw CancellationException()
    }
}
