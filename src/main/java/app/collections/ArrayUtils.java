package app.collections;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The first element, or null when the array is empty. */
    public static <T> T firstOrNull(T[] elements) {
        return elements.length == 0 ? null : elements[0];
    }

    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }

    /** Read-only, insertion-ordered set of the elements. */
    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
