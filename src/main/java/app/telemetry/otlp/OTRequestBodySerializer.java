/*
 * Encodes and decodes OTRequestBody as a one-element structure whose only element,
 * resourceMetrics, is handled by the lazily created serializer stored in OTRequestBody. Decoding
 * loops until the end marker, accepting only index 0, and the resulting bit set lets the body's
 * constructor reject input that lacked the list.
 */
package app.telemetry.otlp;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OTRequestBodySerializer implements GeneratedSerializer {
    public static final OTRequestBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] serializers = OTRequestBody.lazySerializers;
        // Bit set of the fields read so far.
        int seen = 0;
        List resourceMetrics = null;
        boolean reading = true;

        while(reading) {
            int index = input.decodeElementIndex(desc);
            // -1 ends the loop; any index other than 0 raises UnknownFieldException, so the
            // structure has no extra elements.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }

                // If the element appears twice, the earlier list is passed back as the previous
                // value and bit 1 is set again.
                resourceMetrics = input.decodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), resourceMetrics);
                seen |= 1;
            } else {
                reading = false;
            }
        }

        input.endStructure(desc);
        return new OTRequestBody(resourceMetrics, seen);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter((OTRequestBody)value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] serializers = OTRequestBody.lazySerializers;
        // The list is always written, matching its required descriptor entry.
        output.encodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), ((OTRequestBody)value).resourceMetrics);
        output.endStructure(desc);
    }

    static {
        OTRequestBodySerializer serializer = new OTRequestBodySerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("expo.modules.observe.OTRequestBody", serializer, 1);
        // Marked required, matching the seen & 1 check in OTRequestBody.
        serialDescriptor.addElement("resourceMetrics", false);
        descriptor = serialDescriptor;
    }

    public KSerializer[] childSerializers() {
        Lazy serializer = OTRequestBody.lazySerializers[0];
        // getValue builds the serializer on first call and returns the same one afterwards.
        return new KSerializer[]{(KSerializer)serializer.getValue()};
    }
}
