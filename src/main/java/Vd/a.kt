package Vd

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** A blur controller: the setters chain, [f] draws the blur before the content. */
interface a {
    fun a(enabled: Boolean): a
    fun b(color: Int): a
    fun c(frameClearDrawable: Drawable?): a
    fun g(autoUpdate: Boolean): a
    fun j(radius: Float): a
    fun destroy()
    fun e()
    fun f(canvas: Canvas): Boolean
}
