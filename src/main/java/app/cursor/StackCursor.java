package app.cursor;

import app.collections.ValueDeque;

/**
 * A position in a stack of saved counts: depth is kept between 0 and maxDepth.
 */
public final class StackCursor {
    public final int maxDepth;
    public int depth;
    public final ValueDeque entries = new ValueDeque();
    public Object pending;
    public int count;

    public StackCursor(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public void clampDepth() {
        depth = Math.max(0, Math.min(depth, maxDepth));
    }
}
