/* Stand-in for Sentry's replay segment creation: a created segment (k) or a failure. */
package io.sentry.android.replay.capture

import io.sentry.ReplayType
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.android.replay.ReplayCache
import io.sentry.protocol.SentryId
import java.util.Date

/** A replay event as sent. */
data class ReplayEvent(val replayId: SentryId, val segmentId: Int, val start: Date, val durationMillis: Long, val type: ReplayType, val width: Int, val height: Int, val screenAtStart: String?)

/** A created segment: a the replay event, b its recording (breadcrumbs and events). */
class k(@JvmField val a: ReplayEvent, @JvmField val b: List<Any?>)

/** A segment that could not be made. */
object Failed

object CaptureStrategy {
    /** Makes the segment from the cached frames: none gives [Failed]. */
    @JvmStatic
    fun createSegment(
        scopes: IScopes?, options: SentryOptions, duration: Long, start: Date, replayId: SentryId, segmentId: Int,
        height: Int, width: Int, type: ReplayType, cache: ReplayCache, frameRate: Int, bitRate: Int, screenAtStart: String?,
        breadcrumbs: List<*>?, events: java.util.LinkedList<Any?>,
    ): Any {
        if (cache.frames.isEmpty()) return Failed
        return k(ReplayEvent(replayId, segmentId, start, duration, type, width, height, screenAtStart), (breadcrumbs.orEmpty()) + events)
    }
}
