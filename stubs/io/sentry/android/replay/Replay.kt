/* Stand-in for Sentry's session replay types: the integration, its frame cache, segment config and the window manager spy. */
package io.sentry.android.replay

import android.view.View
import io.sentry.C2_2
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.protocol.SentryId
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/** The replay integration: Y its options, Z its scopes; E is told the previous replay's id ("" for none). */
class ReplayIntegration(@JvmField val Y: SentryOptions, @JvmField val Z: IScopes?) {
    var previousReplayId: String? = null

    fun E(replayId: String) {
        previousReplayId = replayId
    }
}

/** One recorded frame: its screenshot file and its timestamp. */
class ReplayFrame(@JvmField val a: File, @JvmField val b: Long)

/** The frame cache of one replay, in <cacheDir>/replay_<id>. */
class i_2(options: SentryOptions, replayId: SentryId) {
    private val dir: File? = options.cacheDirPath?.let { File(it, "replay_$replayId") }

    @JvmField val r0: MutableList<ReplayFrame> = ArrayList()

    fun h(): File? = dir
}

/** A recording's config: width, height, scales, frame rate and bit rate. */
class t_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Float, @JvmField val d: Float, @JvmField val e: Int, @JvmField val f: Int)

/** The last segment of a replay, restored from its cache. */
class f_2(
    @JvmField val a: t_2,
    @JvmField val b: i_2,
    @JvmField val c: Date,
    @JvmField val d: Int,
    @JvmField val e: Long,
    @JvmField val f: C2_2,
    @JvmField val g: String?,
    @JvmField val h: List<Any?>,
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
