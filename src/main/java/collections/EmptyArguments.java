package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The empty, read-only argument map of an annotation that has no arguments.
 */
public final class EmptyArguments {
    public static final Map<String, Object> INSTANCE = MapsKt.emptyMap();

    public static final Map<String, Object> value = INSTANCE;

    private EmptyArguments() {
    }
}
