/*
 * Holds kotlinx.serialization's built-in Short serializer, fetched once through the Short
 * companion, as a shared static constant; no instances.
 */
package kinds;

import kotlin.jvm.internal.ShortCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

/**
 * The serializer of Short.
 */
public final class ShortKind {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE);

    private ShortKind() {
    }
}
