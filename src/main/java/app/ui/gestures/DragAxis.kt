/*
 * Lists the two axes a drag can follow, vertical or horizontal.
 */
package app.ui.gestures

enum class DragAxis { Vertical, Horizontal }
