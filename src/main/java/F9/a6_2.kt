package F9

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import calendar.InsertEventSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolver writes on the IO dispatcher: [d] inserts and answers the URI, [f] updates and answers the row count. */
object a6_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun d(resolver: ContentResolver, uri: Uri, values: ContentValues): Any? =
        withContext(Dispatchers.IO, InsertEventSuspend(resolver, uri, values, null, 0) as suspend CoroutineScope.() -> Any?)

    @Suppress("UNCHECKED_CAST")
    suspend fun f(resolver: ContentResolver, uri: Uri, values: ContentValues): Any? =
        withContext(Dispatchers.IO, InsertEventSuspend(resolver, uri, values, null, 1) as suspend CoroutineScope.() -> Any?)
}
