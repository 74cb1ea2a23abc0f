package app.db.support;

/**
 * Index checks of list views.
 */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** index must lie in 0 until size. */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0 until size (" + size + ")");
        }
        return index;
    }

    /** start..end must be a range within 0..size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + " not within 0.." + size);
        }
    }
}
