package app.scroll;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's measured position; itemsAt gives, for a count of items to prefetch, the (item
 * index, constraints) pairs to prefetch.
 */
public final class ScrollPosition {
    public final Function1 itemsAt;

    public ScrollPosition(Function1 itemsAt) {
        this.itemsAt = itemsAt;
    }
}
