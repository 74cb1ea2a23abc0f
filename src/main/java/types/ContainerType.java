/*
 * A list serializer is built from the element serializer, and the descriptor, encoding and
 * decoding all delegate to it. The class therefore behaves exactly like that list serializer under
 * its own type.
 */
package types;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The serializer of a list of elements, each written by the element serializer.
 */
public final class ContainerType implements KSerializer<List> {
    private final KSerializer<List> list;

    public ContainerType(KSerializer element) {
        // The list serializer is built once here and reused for every call.
        this.list = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Formats see the standard list descriptor, so output matches a plain list of the
        // elements.
        return list.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List value) {
        list.serialize(encoder, value);
    }

    @Override
    public List deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }
}
