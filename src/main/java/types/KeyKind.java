/*
 * Holds one shared kotlinx.serialization serializer for String values, reached through INSTANCE;
 * the class is never instantiated.
 */
package types;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * The serializer of a String key.
 */
public final class KeyKind {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    private KeyKind() {
    }
}
