/*
 * Gives a scrollable's handle its ScrollLogic to act on.
 */
package app.ui.gestures

class ScrollableHandle(@JvmField val scrollLogic: ScrollLogic)
