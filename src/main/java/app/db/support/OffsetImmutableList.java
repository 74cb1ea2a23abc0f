/*
 * Presents a window of a parent immutable list without copying: it shares the parent's backing
 * array and shifts every index by offset.
 */
package app.db.support;

public final class OffsetImmutableList extends BaseImmutableList {
    public final BaseImmutableList parent;
    public final transient int offset;
    public final transient int length;

    @Override
    public final int arrayEnd() {
        // With parent arrayStart 2, offset 3 and length 4, the window spans array slots 5 up to 9,
        // and get(1) reads parent index 4.
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final BaseImmutableList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this window, then shifted and handed to the parent, which
        // builds the new view with parent-relative bounds.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.parent.subList(fromIndex + start, toIndex + start);
    }

    /**
     * Nothing here checks offset and length against the parent's size, so callers must pass a
     * range that lies inside it.
     */
    public OffsetImmutableList(BaseImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
}
