package app.projection;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Builds type projections.
 */
public final class ProjectionFactory {
    private ProjectionFactory() {
    }

    public static KTypeProjection invariant(KType type) {
        return KTypeProjection.Companion.invariant(type);
    }
}
