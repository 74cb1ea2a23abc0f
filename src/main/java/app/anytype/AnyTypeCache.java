package app.anytype;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolve requests already built, keyed by (Kotlin class, nullable).
 */
public final class AnyTypeCache {
    public static final Map<Object, ResolveRequest> entries = new ConcurrentHashMap<>();

    private AnyTypeCache() {
    }
}
