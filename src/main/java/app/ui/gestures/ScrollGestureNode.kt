/*
 * Holds the ScrollLogic that a scroll gesture node acts on.
 */
package app.ui.gestures

class ScrollGestureNode(@JvmField val scrollLogic: ScrollLogic)
