package app.scroll;

import app.core.SlotPositions;

import java.util.List;

/**
 * Holds one row or column of children. The extent is the largest child size plus the spacing, and
 * it is never negative.
 */
public final class LayoutGroup {
    public final int extent;
    public final int itemCount;
    public final ChildItem[] children;
    public final SlotPositions positions;
    public final List spans;
    public final int spacing;
    public final int maxItemSize;

    public LayoutGroup(int i, ChildItem[] childItemArr, SlotPositions pinnedInfo, List list, int i2) {
        this.itemCount = i;
        this.children = childItemArr;
        this.positions = pinnedInfo;
        this.spans = list;
        this.spacing = i2;
        int i3 = 0;
        // With no children, maxItemSize stays 0 and the extent is just the spacing, clamped at 0.
        for (ChildItem childItem : childItemArr) {
            i3 = Math.max(i3, childItem.size);
        }
        this.maxItemSize = i3;
        // Sizes 10 and 24 with spacing 8 give an extent of 32. A spacing of -30 gives 0.
        int i4 = i3 + this.spacing;
        this.extent = i4 >= 0 ? i4 : 0;
    }

    public final ChildItem[] layoutChildren(int i, int i2, int i3) {
        ChildItem[] childItemArr = this.children;
        int i4 = 0;
        int i5 = 0;
        // Each child reads the position at its starting slot. That slot advances by the child's
        // span, so spans of 1 and 2 place children at slots 0 and 1, and a third child at slot 3.
        // spans needs an entry for every child.
        for (ChildItem childItem : childItemArr) {
            int i6 = (int) ((ItemSpan) this.spans.get(i4)).span;
            childItem.place(i, ((int[]) this.positions.value)[i5], i2, i3, this.itemCount, i5);
            i5 += i6;
            i4++;
        }
        return childItemArr;
    }
}
