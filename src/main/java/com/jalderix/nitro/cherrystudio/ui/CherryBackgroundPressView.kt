package com.jalderix.nitro.cherrystudio.ui

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Reports taps on the background. In mode BACKGROUND, a tap anywhere inside this view calls
 * [onBackgroundPress], unless it lands in a view of mode EXCLUSION; the children still get every
 * touch.
 */
class CherryBackgroundPressView(context: Context) : FrameLayout(context) {
  var recognitionEnabled: Boolean = true
  var mode: BackgroundPressMode = BackgroundPressMode.BACKGROUND
  var onBackgroundPress: () -> Unit = {}

  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var downX = 0f
  private var downY = 0f
  private var tapPending = false

  // React Native lays out the children.
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.rawX
        downY = event.rawY
        tapPending = true
      }
      MotionEvent.ACTION_MOVE ->
        if (Math.hypot((event.rawX - downX).toDouble(), (event.rawY - downY).toDouble()) > touchSlop) tapPending = false
      MotionEvent.ACTION_CANCEL -> tapPending = false
    }
    val handled = super.dispatchTouchEvent(event)
    if (event.actionMasked == MotionEvent.ACTION_UP && tapPending) {
      tapPending = false
      if (recognitionEnabled && mode == BackgroundPressMode.BACKGROUND && !inExclusion(rootView, downX.toInt(), downY.toInt())) {
        onBackgroundPress()
      }
    }
    return handled
  }

  /** Whether a shown EXCLUSION view under [view] covers the screen point. */
  private fun inExclusion(view: View, x: Int, y: Int): Boolean {
    if (view.visibility != View.VISIBLE) return false
    if (view is CherryBackgroundPressView && view.mode == BackgroundPressMode.EXCLUSION) {
      val location = IntArray(2).also { view.getLocationOnScreen(it) }
      return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height).contains(x, y)
    }
    return view is ViewGroup && (0 until view.childCount).any { inExclusion(view.getChildAt(it), x, y) }
  }
}
