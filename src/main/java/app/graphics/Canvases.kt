package app.graphics

import android.graphics.Canvas

/** Wraps a platform canvas. */
class CanvasHolder(@JvmField val nativeCanvas: Canvas)

object CanvasAdapter {
    @JvmStatic
    fun toNativeCanvas(holder: CanvasHolder): Canvas = holder.nativeCanvas
}

/** Something that draws itself into a draw scope. */
interface Painter

/** Receives the layer properties of a graphics layer. */
interface PropertySink {
    fun setScaleX(value: Float)
    fun setScaleY(value: Float)
    fun setAlpha(value: Float)
    fun setTranslationX(value: Float)
    fun setTranslationY(value: Float)
    fun setShadowElevation(value: Float)
    fun setRotationX(value: Float)
    fun setRotationY(value: Float)
    fun setRotationZ(value: Float)
    fun setCameraDistance(value: Float)
    fun setTransformOrigin(value: Long)
}
