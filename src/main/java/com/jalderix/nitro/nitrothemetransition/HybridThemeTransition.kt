package com.jalderix.nitro.nitrothemetransition

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.ViewGroup
import com.jalderix.nitro.core.Promise
import host.ReactHostHolder
import java.util.concurrent.CancellationException
import java.util.concurrent.FutureTask

/**
 * The theme transition JS creates as "ThemeTransition": [begin] covers the current window with a
 * snapshot of itself, JS switches the theme underneath, and [commit] animates the snapshot away.
 */
class HybridThemeTransition : HybridThemeTransitionSpec() {
  private val mainHandler = Handler(Looper.getMainLooper())
  private var overlay: TransitionOverlay? = null
  private var pending: Promise<Unit>? = null

  /** Snapshots the current activity's window into an overlay on top of it; false when there is no window to take or a transition is already under way. */
  override fun begin(): Boolean = onMain {
    val decor = ReactHostHolder.host?.currentReactContext?.currentActivity?.window?.decorView as? ViewGroup
    if (overlay != null || decor == null || decor.width == 0 || decor.height == 0) return@onMain false
    val snapshot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(snapshot))
    overlay = TransitionOverlay(decor.context, snapshot).also {
      decor.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    true
  }

  /** Drops the overlay; a commit under way is rejected. */
  override fun abort() {
    onMain {
      val promise = pending
      drop()
      promise?.reject(CancellationException("The theme transition was aborted"))
    }
  }

  /**
   * Waits settleFrames frames for the new theme to be drawn, runs the overlay's progress from 0 to 1
   * over durationMs, then removes it and resolves.
   */
  override fun commit(options: ThemeTransitionOptions): Promise<Unit> {
    val promise = Promise<Unit>()
    mainHandler.post {
      val shown = overlay
      if (shown == null || pending != null) {
        promise.reject(IllegalStateException("No theme transition to commit; call begin() first"))
        return@post
      }
      pending = promise
      shown.options = options
      var settle = options.settleFrames.toInt()
      var start = -1L
      Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
          if (overlay !== shown) return
          if (settle-- > 0) return Choreographer.getInstance().postFrameCallback(this)
          if (start < 0) start = frameTimeNanos
          val elapsed = (frameTimeNanos - start) / 1_000_000.0
          shown.progress = if (options.durationMs > 0) (elapsed / options.durationMs).coerceAtMost(1.0).toFloat() else 1f
          if (shown.progress < 1f) return Choreographer.getInstance().postFrameCallback(this)
          drop()
          promise.resolve(Unit)
        }
      })
    }
    return promise
  }

  private fun drop() {
    overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
    overlay = null
    pending = null
  }

  /** Views are touched on the main thread only; JS calls come from its own thread. */
  private fun <T> onMain(block: () -> T): T {
    if (Looper.myLooper() == Looper.getMainLooper()) return block()
    val task = FutureTask(block)
    mainHandler.post(task)
    return task.get()
  }
}
