package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The shared empty, read-only set under each name its users read.
 */
public final class EmptySets {
    public static final Set INSTANCE = SetsKt.emptySet();

    public static final Set instance = INSTANCE;

    private EmptySets() {
    }
}
