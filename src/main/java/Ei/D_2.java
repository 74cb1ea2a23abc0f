package Ei;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The map of a single pair.
 */
public final class D_2 {
    private D_2() {
    }

    public static Map e(Pair pair) {
        return MapsKt.mapOf(pair);
    }
}
