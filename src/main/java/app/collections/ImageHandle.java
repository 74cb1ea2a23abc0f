package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageHandle {
    private ImageHandle() {
    }

    /** The last element, left in place; throws NoSuchElementException when empty. */
    public static Object last(List<?> list) {
        return CollectionsKt.last(list);
    }
}
