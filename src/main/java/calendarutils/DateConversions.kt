package calendarutils

import expo.modules.kotlin.types.Either
import java.time.Instant

/**
 * A date given either as milliseconds since the epoch or as an ISO 8601 string, in milliseconds.
 */
fun Either<*, *>.toGregorianMilliseconds(): Long = when (val date = value) {
    is Number -> date.toLong()
    else -> Instant.parse(date.toString()).toEpochMilli()
}
