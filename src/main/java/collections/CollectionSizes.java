package collections;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
