package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty, read-only list under each name its users read.
 */
public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();

    public static final List INSTANCE = EMPTY;

    public static final List instance = EMPTY;

    private EmptyLists() {
    }
}
