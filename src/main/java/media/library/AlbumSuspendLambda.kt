/*
 * Runs one of six suspend bodies over a positional argument array, chosen by the index given at
 * construction.
 */
package media.library

import expo.modules.medialibrary.next.objects.album.Album
import expo.modules.medialibrary.next.objects.query.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import common.MediaQueryLoader

// Suspend bodies of the album and query functions; [switchIndex] selects which one runs.
class AlbumSuspendLambda(private val switchIndex: Int) : suspend (CoroutineScope, Array<Any?>) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, arguments: Array<Any?>): Any? {
    // Arguments are cast by position, so a wrong type throws ClassCastException. Cases 2 and 3
    // return Unit instead of the album call's result.
    return when (switchIndex) {
      0 -> {
        val album = arguments[0] as Album
        album.Z()
      }
      1 -> {
        val album = arguments[0] as Album
        album.R()
      }
      2 -> {
        val first = arguments[0]
        val list = arguments[1] as List<*>
        val album = first as Album
        album.w(list)
        Unit
      }
      3 -> {
        val album = arguments[0] as Album
        album.P()
        Unit
      }
      // Case 4 and the fallback differ only in the last MediaQueryLoader argument, 0 or 1, and
      // both run the loader on the IO dispatcher through withContext. Any index above 4 takes the
      // fallback.
      4 -> {
        val query = arguments[0] as Query
        withContext(Dispatchers.IO, MediaQueryLoader(query, null, 0))
      }
      else -> {
        val query = arguments[0] as Query
        withContext(Dispatchers.IO, MediaQueryLoader(query, null, 1))
      }
    }
  }
}
