// Stands in for libNitroThemeTransition's renderer, which draws each of the sixteen kinds natively: this plain one shows the window's snapshot at a progress from 0 to 1, faded out, or for the reveal kinds with the options' shape cut out of it, growing from the origin.
package com.jalderix.nitro.nitrothemetransition

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.sin

class TransitionOverlay(context: Context, private val snapshot: Bitmap) : View(context) {
    var options: ThemeTransitionOptions? = null

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        val shown = options
        if (shown == null || shown.kind !in REVEALS) {
            paint.alpha = ((1f - progress) * 255).toInt()
            canvas.drawBitmap(snapshot, 0f, 0f, paint)
            return
        }
        val density = resources.displayMetrics.density
        val x = shown.originX.toFloat() * density
        val y = shown.originY.toFloat() * density
        // Far enough that every shape covers the whole view at progress 1.
        val far = max(max(hypot(x, y), hypot(width - x, y)), max(hypot(x, height - y), hypot(width - x, height - y)))
        val r = progress * far * 1.5f
        path.reset()
        when (shown.shape) {
            ThemeTransitionShape.CIRCLE -> path.addCircle(x, y, r, Path.Direction.CW)
            ThemeTransitionShape.ROUNDEDRECT -> path.addRoundRect(x - r, y - r, x + r, y + r, r / 4, r / 4, Path.Direction.CW)
            ThemeTransitionShape.DIAMOND, ThemeTransitionShape.HEXAGON -> {
                val corners = if (shown.shape == ThemeTransitionShape.DIAMOND) 4 else 6
                val reach = 2 * r
                for (i in 0 until corners) {
                    val angle = 2 * Math.PI * i / corners
                    val px = x + reach * cos(angle).toFloat()
                    val py = y + reach * sin(angle).toFloat()
                    if (i == 0) path.moveTo(px, py) else path.lineTo(px, py)
                }
                path.close()
            }
        }
        canvas.save()
        canvas.clipOutPath(path)
        paint.alpha = 255
        canvas.drawBitmap(snapshot, 0f, 0f, paint)
        canvas.restore()
    }

    private companion object {
        val REVEALS = setOf(ThemeTransitionKind.CIRCULARREVEAL, ThemeTransitionKind.CIRCULARREVEALINVERSE, ThemeTransitionKind.IRIS)
    }
}
