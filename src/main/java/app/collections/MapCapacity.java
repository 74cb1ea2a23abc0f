package app.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapCapacity {
    private MapCapacity() {
    }

    /**
     * Initial capacity of a hash map that holds expectedSize entries without rehashing at the
     * default load factor of 0.75.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75F + 1.0F);
        }
        return Integer.MAX_VALUE;
    }

    /** Read-only map of the one entry. */
    public static <K, V> Map<K, V> singleEntry(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
