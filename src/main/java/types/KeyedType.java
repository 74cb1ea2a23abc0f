/*
 * Serializes a Map through a built-in map serializer that uses the one given serializer for both
 * keys and values. The descriptor, serialize and deserialize members all delegate to that map
 * serializer.
 */
package types;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of a map whose keys and values the key serializer writes.
 */
public final class KeyedType implements KSerializer<Map> {
    private final KSerializer<Map> map;

    public KeyedType(KSerializer key) {
        // Passing key twice makes values use the key's format, so keys and values must both be of
        // that type.
        this.map = BuiltinSerializersKt.MapSerializer(key, key);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return map.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Map value) {
        map.serialize(encoder, value);
    }

    @Override
    public Map deserialize(Decoder decoder) {
        return map.deserialize(decoder);
    }
}
