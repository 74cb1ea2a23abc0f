package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    /** SQLite's default limit on bound parameters in one statement. */
    private static final int BATCH_SIZE = 999;

    private CollectionUtils() {
    }

    /**
     * Joins the elements with separator. Bits of mask mark the arguments left at Kotlin's
     * defaults: 2 prefix, 4 postfix, 32 transform.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** Consecutive batches of at most 999 elements, so each fits in one statement's IN list. */
    public static List<List<Object>> splitIntoBatches(List<?> list) {
        return (List) CollectionsKt.chunked(list, BATCH_SIZE);
    }
}
