/*
 * Runs a media store query from a coroutine and turns each result row into a URI, which is passed
 * through query.X.b; the results are returned as a list. The kind field chooses a light query over
 * id and media type or a full query over a fixed file projection. Both paths pick the query
 * implementation by SDK level and check for cancellation before reading rows.
 */
package common

import D9.MediaItemUris
import Ei.CursorRowSequence
import F9.o0_2
import android.database.Cursor
import android.os.Build
import app.query.QueryBuilder
import app.queryargs.QueryArgs
import expo.modules.medialibrary.next.objects.query.Query
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import rh.ColumnIndices
import rh.FileColumns

class MediaQueryLoader(private val query: Query) : suspend (CoroutineScope) -> Any? {
  private var kind = 0

  /** The suspend-block form: kind 0 queries ids, any other kind files. */
  constructor(query: Query, completion: Continuation<*>?, kind: Int) : this(query) {
    this.kind = kind
  }

  override suspend fun invoke(scope: CoroutineScope): Any? = if (kind == 0) queryIds(scope) else queryFiles(scope)

  internal suspend fun queryIds(coroutineScope: CoroutineScope): Any? {
    // API 30 (R) and later use QueryArgs, and older versions use QueryBuilder; both get the same
    // five query fields.
    val mediaStoreQuery: vh.MediaStoreQuery = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      QueryArgs(query.o0, query.p0, query.q0, query.r0, query.s0)
    } else {
      QueryBuilder(query.o0, query.p0, query.q0, query.r0, query.s0)
    }
    return mediaStoreQuery.query(arrayOf("_id", "media_type"), query.Z).use { cursor ->
      coroutineScope.ensureActive()

      with(cursor) {
        val idIndex = getColumnIndexOrThrow("_id")
        val mediaTypeColumn = getColumnIndexOrThrow("media_type")

        CursorRowSequence(4, cursor).map { row ->
          row as Cursor
          MediaItemUris.contentUri(row.getLong(idIndex), kh.MediaTypeColumn.read(row, mediaTypeColumn))
        }.map { uri -> query.X.b(uri) }.toList()
      }
    }
  }

  internal suspend fun queryFiles(coroutineScope: CoroutineScope): List<Any?> {
    val mediaStoreQuery: vh.MediaStoreQuery = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      QueryArgs(query.o0, query.p0, query.q0, query.r0, query.s0)
    } else {
      QueryBuilder(query.o0, query.p0, query.q0, query.r0, query.s0)
    }
    return mediaStoreQuery.query(FileColumns.projection, query.Z).use { cursor ->
      coroutineScope.ensureActive()

      // Column indices are looked up once and then reused for every row.
      val columnIndices: ColumnIndices = o0_2.a(cursor)

      // Yields the cursor once per row
      sequence {
        // The same cursor object is yielded each time, so each row must be read before the next
        // moveToNext. The lazy chain guarantees this by pulling one row at a time through both
        // maps.
        while (cursor.moveToNext()) {
          yield(cursor)
        }
      }.map { row ->
        columnIndices.toUri(row)
      }.map { uri ->
        query.X.b(uri)
      }.toList()
    }
  }
}
