package app.shapes

import app.graphics.Painter
import expo.modules.ui.ShapeRecord

/** Builds the painter of a shape at a size. */
object ShapeBuilder {
    /** A painter of [record] at [size] (float bits of width and height in the high and low 32 bits). */
    class ShapePainter(@JvmField val record: ShapeRecord, @JvmField val size: Long) : Painter

    @JvmStatic
    fun build(record: ShapeRecord, size: Long, scope: Any?): Painter = ShapePainter(record, size)
}
