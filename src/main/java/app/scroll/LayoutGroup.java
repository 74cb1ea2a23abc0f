/*
 * Holds one line of measured children and places them across slots. The constructor adds the
 * spacing to the largest child size to get the extent; layoutChildren positions each child at the
 * slot where it starts.
 */
package app.scroll;

import app.core.SlotPositions;

import java.util.List;

public final class LayoutGroup {
    public final int extent;
    public final int index;
    public final ChildItem[] children;
    public final SlotPositions positions;
    public final List spans;
    public final int spacing;
    public final int maxItemSize;

    public LayoutGroup(int index, ChildItem[] children, SlotPositions positions, List spans, int spacing) {
        this.index = index;
        this.children = children;
        this.positions = positions;
        this.spans = spans;
        this.spacing = spacing;
        int maxSize = 0;
        for (ChildItem childItem : children) {
            maxSize = Math.max(maxSize, childItem.size);
        }
        this.maxItemSize = maxSize;
        // Negative spacing can push the extent below zero, so it is clamped: sizes 30 and 50 with
        // spacing -60 give 0.
        int extent = maxSize + this.spacing;
        this.extent = extent >= 0 ? extent : 0;
    }

    public final ChildItem[] layoutChildren(int offset, int layoutWidth, int layoutHeight) {
        ChildItem[] childItemArr = this.children;
        int itemIndex = 0;
        int startSlot = 0;
        for (ChildItem childItem : childItemArr) {
            // Spans advance the start slot in child order: spans 2 and 1 place the children at
            // slots 0 and 2.
            int span = (int) ((ItemSpan) this.spans.get(itemIndex)).span;
            childItem.place(offset, ((int[]) this.positions.value)[startSlot], layoutWidth, layoutHeight, this.index, startSlot);
            startSlot += span;
            itemIndex++;
        }
        return childItemArr;
    }
}
