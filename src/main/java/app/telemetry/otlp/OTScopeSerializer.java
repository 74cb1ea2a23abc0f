/*
 * Encodes and decodes OTScope as a two-element structure of name then version strings. Decoding
 * accepts the two elements in either order, sets bit 1 for name and bit 2 for version, and builds
 * the OTScope from both strings and the bit set; encoding writes both strings unconditionally.
 */
package app.telemetry.otlp;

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

public final class OTScopeSerializer implements GeneratedSerializer {
    public static final OTScopeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Bit set of the fields read so far.
        int seen = 0;
        String version = null;
        String name = null;
        boolean reading = true;

        while(reading) {
            // The nested checks handle -1 (end) first, then 0 for name, then 1 for version; any
            // other index raises UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }

                    version = input.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    name = input.decodeStringElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        input.endStructure(desc);
        // The argument order is name, then the bit set, then version; an absent field is passed as
        // null with its bit clear.
        return new OTScope(name, seen, version);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter((OTScope)value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, ((OTScope)value).name);
        // Neither element has a default check, so both are written every time.
        output.encodeStringElement(desc, 1, ((OTScope)value).version);
        output.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    static {
        OTScopeSerializer serializer = new OTScopeSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("expo.modules.observe.OTScope", serializer, 2);
        // Index 0 is name and index 1 is version; both are required, and the deserialize branches
        // and childSerializers follow this order.
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("version", false);
        descriptor = serialDescriptor;
    }
}
