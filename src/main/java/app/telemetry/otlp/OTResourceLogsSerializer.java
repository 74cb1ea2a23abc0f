/*
 * Encodes and decodes OTResourceLogs as a three-element structure: resource through
 * OTResourceSerializer, scopeLogs through the lazy serializer in OTResourceLogs slot 1, and
 * schemaUrl as a plain string. Decoding records each element read as bit 1 << index and passes the
 * bits to the decoding constructor, which requires all three. Encoding writes all three elements
 * with no default check.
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
import kotlinx.serialization.internal.StringSerializer;

public final class OTResourceLogsSerializer implements GeneratedSerializer {
    public static final OTResourceLogsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] serializers = OTResourceLogs.lazySerializers;
        // Bit set of the fields read so far.
        int seen = 0;
        OTResource resource = null;
        List scopeLogs = null;
        String schemaUrl = null;
        boolean reading = true;

        while(reading) {
            // Elements may arrive in any order; -1 ends the loop, indices 0 to 2 fill the matching
            // field, and anything else raises UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                resource = input.decodeSerializableElement(desc, 0, OTResourceSerializer.INSTANCE, resource);
                seen |= 1;
            } else if (index == 1) {
                // Slot 1 is resolved for each scopeLogs element, building the serializer only the
                // first time.
                scopeLogs = input.decodeSerializableElement(desc, 1, (KSerializer)serializers[1].getValue(), scopeLogs);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }

                schemaUrl = input.decodeStringElement(desc, 2);
                seen |= 4;
            }
        }

        input.endStructure(desc);
        // For input holding resource and scopeLogs only, seen is 1 | 2 = 3 and the constructor
        // rejects it for the missing schemaUrl.
        return new OTResourceLogs(seen, resource, scopeLogs, schemaUrl);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter((OTResourceLogs)value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] serializers = OTResourceLogs.lazySerializers;
        output.encodeSerializableElement(desc, 0, OTResourceSerializer.INSTANCE, ((OTResourceLogs)value).resource);
        output.encodeSerializableElement(desc, 1, (KSerializer)serializers[1].getValue(), ((OTResourceLogs)value).scopeLogs);
        // schemaUrl is always written, so encoded output satisfies the decoder's requirement for
        // it.
        output.encodeStringElement(desc, 2, ((OTResourceLogs)value).schemaUrl);
        output.endStructure(desc);
    }

    static {
        OTResourceLogsSerializer serializer = new OTResourceLogsSerializer();
        INSTANCE = serializer;
        // Element order fixes the indices used in deserialize, serialize and childSerializers, and
        // all three are marked required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("expo.modules.observe.OTResourceLogs", serializer, 3);
        serialDescriptor.addElement("resource", false);
        serialDescriptor.addElement("scopeLogs", false);
        serialDescriptor.addElement("schemaUrl", false);
        descriptor = serialDescriptor;
    }

    /**
     * Order matches the descriptor: resource, scopeLogs, schemaUrl.
     */
    public KSerializer[] childSerializers() {
        Lazy serializer = OTResourceLogs.lazySerializers[1];
        return new KSerializer[]{OTResourceSerializer.INSTANCE, (KSerializer)serializer.getValue(), StringSerializer.INSTANCE};
    }
}
