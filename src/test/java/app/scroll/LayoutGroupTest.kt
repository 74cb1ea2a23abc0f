/*
 * Checks how LayoutGroup places children across slots and derives its extent.
 */
package app.scroll

import app.core.SlotPositions
import org.junit.Assert.assertEquals
import org.junit.Test

class LayoutGroupTest {
    @Test
    fun childrenTakeThePositionOfTheirStartingSlot() {
        val children = arrayOf(ChildItem(10), ChildItem(24), ChildItem(5))
        val line = LayoutGroup(2, children, SlotPositions(intArrayOf(0, 100, 200, 300)), listOf(ItemSpan(1), ItemSpan(2), ItemSpan(1)), 8)
        line.layoutChildren(40, 400, 800)
        // Spans 1, 2 and 1 start the children at slots 0, 1 and 3, whose positions are 0, 100 and
        // 300. Extent 32 equals the tallest child, 24, plus the spacing of 8.
        assertEquals(listOf(0, 100, 300), children.map { it.crossAxisOffset })
        assertEquals(listOf(0, 1, 3), children.map { it.column })
        assertEquals(32, line.extent)
    }

    @Test
    fun negativeSpacingNeverGivesNegativeExtent() {
        assertEquals(0, LayoutGroup(0, arrayOf(ChildItem(10)), SlotPositions(intArrayOf(0)), listOf(ItemSpan(1)), -30).extent)
    }
}
