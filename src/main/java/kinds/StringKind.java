/*
 * Holds kotlinx.serialization's built-in String serializer, fetched once through the String
 * companion, as a shared static constant; no instances.
 */
package kinds;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

/**
 * The serializer of String.
 */
public final class StringKind {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    private StringKind() {
    }
}
