/*
 * Holds kotlinx.serialization's built-in Long serializer, fetched once through the Long companion,
 * as a shared static constant; no instances.
 */
package kinds;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

/**
 * The serializer of Long.
 */
public final class LongKind {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE);

    private LongKind() {
    }
}
