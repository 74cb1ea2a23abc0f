package util;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Read-only list views of arrays. The array is taken as one argument, as Kotlin callers pass
 * {@code arrayOf(..)} without spreading it.
 */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> of(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
