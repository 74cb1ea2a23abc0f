/* Stand-in for Sentry's session replay types: the integration, its frame cache, segment config and the window manager spy. */
package io.sentry.android.replay

import android.view.View
import io.sentry.ReplayType
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.protocol.SentryId
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/** The replay integration: its options and scopes; E is told the previous replay's id ("" for none). */
class ReplayIntegration(@JvmField val options: SentryOptions, @JvmField val scopes: IScopes?) {
    var previousReplayId: String? = null

    fun E(replayId: String) {
        previousReplayId = replayId
    }
}

/** One recorded frame: its screenshot file and its timestamp. */
class ReplayFrame(@JvmField val screenshot: File, @JvmField val timestamp: Long)

/** The frame cache of one replay, in <cacheDir>/replay_<id>. */
class ReplayCache(options: SentryOptions, replayId: SentryId) {
    val replayCacheDir: File? = options.cacheDirPath?.let { File(it, "replay_$replayId") }

    @JvmField val frames: MutableList<ReplayFrame> = ArrayList()
}

/** A recording's config: width, height, scales, frame rate and bit rate. */
class ScreenshotRecorderConfig(@JvmField val recordingWidth: Int, @JvmField val recordingHeight: Int, @JvmField val scaleFactorX: Float, @JvmField val scaleFactorY: Float, @JvmField val frameRate: Int, @JvmField val bitRate: Int)

/** The last segment of a replay, restored from its cache. */
class LastSegmentData(
    @JvmField val recorderConfig: ScreenshotRecorderConfig,
    @JvmField val cache: ReplayCache,
    @JvmField val timestamp: Date,
    @JvmField val id: Int,
    @JvmField val duration: Long,
    @JvmField val replayType: ReplayType,
    @JvmField val screenAtStart: String?,
    @JvmField val events: List<Any?>,
)

/** The replay hint type. */
class l

/** The root views listener: x is set once the window manager's view list is swapped; [changes] records each root view added (true) or removed. */
class q_2 {
    @JvmField val x = AtomicBoolean()
    val changes = ArrayList<Pair<View, Boolean>>()
}

/** The window manager spy: b is WindowManagerGlobal, c its mViews field. */
object w_2 {
    private val global by lazy { runCatching { Class.forName("android.view.WindowManagerGlobal") }.getOrNull() }

    @JvmField val b: Lazy<Any?> = lazy { runCatching { global?.getMethod("getInstance")?.invoke(null) }.getOrNull() }

    @JvmField val c: Lazy<Any?> = lazy { runCatching { global?.getDeclaredField("mViews")?.apply { isAccessible = true } }.getOrNull() }
}
