/*
 * Holds kotlinx.serialization's built-in Int serializer, fetched once through the Int companion,
 * as a shared static constant; no instances.
 */
package kinds;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

/**
 * The serializer of Int.
 */
public final class IntKind {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE);

    private IntKind() {
    }
}
