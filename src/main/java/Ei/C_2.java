package Ei;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Map builders: h makes a map of the pairs in order, k adds one pair to a copy.
 */
public final class C_2 {
    private C_2() {
    }

    public static Map h(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map k(Map map, Pair pair) {
        return MapsKt.plus(map, pair);
    }
}
