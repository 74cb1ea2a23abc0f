package app.drawing

import app.graphics.CanvasHolder

/** Where a drawing goes: the canvas, and the size (float bits of width and height in the high and low 32 bits). */
interface DrawScope {
    val drawContext: DrawContext
    val size: Long

    interface DrawContext {
        val canvas: CanvasHolder
    }
}
