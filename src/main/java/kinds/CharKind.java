/*
 * Holds kotlinx.serialization's built-in Char serializer, fetched once through the Char companion,
 * as a shared static constant; no instances.
 */
package kinds;

import kotlin.jvm.internal.CharCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

/**
 * The serializer of Char.
 */
public final class CharKind {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(CharCompanionObject.INSTANCE);

    private CharKind() {
    }
}
