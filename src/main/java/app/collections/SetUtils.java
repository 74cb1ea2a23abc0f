package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {
    }

    /** Ends the filling of a set; the set itself is the result. */
    public static <S extends Set> S build(S set) {
        return set;
    }

    /** New insertion-ordered, mutable set of the elements. */
    public static <T> Set<T> mutableSetOf(T[] elements) {
        return SetsKt.mutableSetOf(elements);
    }
}
