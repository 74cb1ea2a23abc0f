package Ei

import app.collections.AnnotationTarget

/**
 * The empty, read-only map under its short name.
 */
object y_2 {
    @JvmField
    val x: Map<String, Nothing> = AnnotationTarget.DEFAULT
}
