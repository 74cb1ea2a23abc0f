/* Stand-in for Sentry's replay segment creation: a created segment (k) or a failure. */
package io.sentry.android.replay.capture

import io.sentry.C2_2
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.android.replay.i_2
import io.sentry.protocol.SentryId
import java.util.Date

/** A replay event as sent. */
data class ReplayEvent(val replayId: SentryId, val segmentId: Int, val start: Date, val durationMillis: Long, val type: C2_2, val width: Int, val height: Int, val screenAtStart: String?)

/** A created segment: a the replay event, b its recording (breadcrumbs and events). */
class k(@JvmField val a: ReplayEvent, @JvmField val b: List<Any?>)

/** A segment that could not be made. */
object Failed

object j_2 {
    /** Makes the segment from the cached frames: none gives [Failed]. */
    @JvmStatic
    fun a(
        scopes: IScopes?, options: SentryOptions, duration: Long, start: Date, replayId: SentryId, segmentId: Int,
        height: Int, width: Int, type: C2_2, cache: i_2, frameRate: Int, bitRate: Int, screenAtStart: String?,
        breadcrumbs: List<*>?, events: java.util.LinkedList<Any?>,
    ): Any {
        if (cache.r0.isEmpty()) return Failed
        return k(ReplayEvent(replayId, segmentId, start, duration, type, width, height, screenAtStart), (breadcrumbs.orEmpty()) + events)
    }
}
