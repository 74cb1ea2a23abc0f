package app.camera;

import app.intrinsics.IntCounter;
import app.scroll.ScrollPosition;

import java.util.List;

/**
 * Follows one prefetched item of a lazy list: the items prefetched together, how many were asked
 * for, the list position they came from and a counter the callbacks share.
 */
public final class PrefetchCallback {
    public final Object owner;
    public final IntCounter counter;
    public final List items;
    public final int count;
    public final ScrollPosition position;

    public PrefetchCallback(Object owner, IntCounter counter, List items, int count, ScrollPosition position) {
        this.owner = owner;
        this.counter = counter;
        this.items = items;
        this.count = count;
        this.position = position;
    }
}
