package support

import io.sentry.Hint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Deletes a file, or a directory with its contents. */
object FileRemover {
    @JvmStatic
    fun delete(file: File?) {
        file?.deleteRecursively()
    }
}

/** Makes the hint that carries the type-check value [typeCheck]. */
object HintFactory {
    @JvmStatic
    fun createHint(typeCheck: Any?): Hint = Hint().also { it.values["sentry:typeCheckHint"] = typeCheck }
}

/** Dates as Sentry stores them: ISO 8601 in UTC with milliseconds. */
object ImageHandle {
    @JvmStatic
    fun parseTimestamp(timestamp: String): Date =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(timestamp)!!

    @JvmStatic
    fun fromMillis(millis: Long): Date? = Date(millis)

    @JvmStatic
    fun now(): Date = Date()
}
