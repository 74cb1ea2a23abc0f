/*
 * Drives an alpha fade on part of a TextView's text. On each animator frame it stores the animated
 * value in the span, reapplies the span over startIndex to endIndex, and redraws the view. Once
 * the view is gone, a frame only updates the span.
 */
package ui.text

import android.animation.ValueAnimator
import android.text.Spannable
import android.text.Spanned
import android.widget.TextView
import app.core.TextHolder
import app.richtext.AlphaSpan
import kotlin.math.min

/**
 * 透明度动画 更新 ：仅仅更新AlphaSpan
 */
class AlphaSpanUpdater(
    val alphaSpan: AlphaSpan,
    val holder: TextHolder,
    val endIndex: Int,
    val startIndex: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This cast requires the animator to produce Float values.
        val animatedValue = (animation.animatedValue) as Float
        alphaSpan.alpha = animatedValue
        val textView: TextView = holder.viewRef.get() ?: return
        val spannable = textView.text as? Spannable ?: return
        val length = spannable.length
        // Clamp the span end to the current text length
        val spanEnd = min(endIndex, length)
        // For example, with startIndex 5 and endIndex 20, text now 12 long gives the span 5 to 12,
        // while text only 4 long sets nothing.
        if (spanEnd > startIndex) {
            spannable.setSpan(alphaSpan, startIndex, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.invalidate()
    }
}
