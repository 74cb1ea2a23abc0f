/*
 * Converts LogEvent to and from kotlinx.serialization structures using a seven-element descriptor
 * whose element order fixes each field's index. Decoding reads elements in whatever order the
 * decoder yields them, records each in a bit set, and hands values and bits to LogEvent's decoding
 * constructor, which enforces required fields and fills defaults. Encoding writes required fields
 * unconditionally and the three optional ones only when set or when the format asks for defaults.
 */
package app.telemetry.otlp;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class LogEventSerializer implements GeneratedSerializer {
    public static final LogEventSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = LogEventSerializer.descriptor;
        CompositeDecoder decoderComposite = decoder.beginStructure(descriptor);
        boolean continueLoop = true;
        // Bit set of the fields read so far.
        int flags = 0;
        String sessionId = null;
        String timestamp = null;
        String name = null;
        String body = null;
        String severity = null;
        JsonObject attributes = null;
        int droppedAttrs = 0;

        while(continueLoop) {
            // -1 signals the end of the structure; each other index sets bit 1 << index, so index
            // 4 (severity) sets 16. Indices not in the descriptor raise UnknownFieldException.
            int fieldIndex = decoderComposite.decodeElementIndex(descriptor);
            switch (fieldIndex) {
                case -1:
                    continueLoop = false;
                    break;
                case 0:
                    sessionId = decoderComposite.decodeStringElement(descriptor, 0);
                    flags |= 1;
                    break;
                case 1:
                    timestamp = decoderComposite.decodeStringElement(descriptor, 1);
                    flags |= 2;
                    break;
                case 2:
                    name = decoderComposite.decodeStringElement(descriptor, 2);
                    flags |= 4;
                    break;
                case 3:
                    // Body and attributes use the nullable decoder, so an explicit JSON null is
                    // accepted and stored as null while still setting the field's bit.
                    body = decoderComposite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, body);
                    flags |= 8;
                    break;
                case 4:
                    severity = decoderComposite.decodeStringElement(descriptor, 4);
                    flags |= 16;
                    break;
                case 5:
                    attributes = decoderComposite.decodeNullableSerializableElement(descriptor, 5, JsonObjectSerializer.INSTANCE, attributes);
                    flags |= 32;
                    break;
                case 6:
                    droppedAttrs = decoderComposite.decodeIntElement(descriptor, 6);
                    flags |= 64;
                    break;
                default:
                    throw new UnknownFieldException(fieldIndex);
            }
        }

        decoderComposite.endStructure(descriptor);
        // Input with only the four required keys gives flags 1 | 2 | 4 | 16 = 23, which the
        // constructor accepts, defaulting body and attributes to null and the count to 0; input
        // missing name leaves 19 and fails there.
        return new LogEvent(flags, sessionId, timestamp, name, body, severity, attributes, droppedAttrs);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        // A value of another type fails at the cast; null fails the check.
        Intrinsics.checkNotNullParameter((LogEvent)value, "value");
        CompositeEncoder compositeOutput = encoder.beginStructure(descriptor);
        LogEvent self = (LogEvent) value;

        // Required strings are written every time, in descriptor index order.
        compositeOutput.encodeStringElement(descriptor, 0, self.sessionId);
        compositeOutput.encodeStringElement(descriptor, 1, self.timestamp);
        compositeOutput.encodeStringElement(descriptor, 2, self.name);
        // Optional fields are written only when they differ from their defaults, unless defaults are encoded.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || self.body != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, self.body);
        }
        compositeOutput.encodeStringElement(descriptor, 4, self.severity);
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || self.attributes != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 5, JsonObjectSerializer.INSTANCE, self.attributes);
        }
        // A count of 0 equals the default, so it is omitted unless defaults are encoded; decoding
        // then restores 0.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || self.droppedAttributesCount != 0) {
            compositeOutput.encodeIntElement(descriptor, 6, self.droppedAttributesCount);
        }

        compositeOutput.endStructure(descriptor);
    }

    /**
     * Element serializers in descriptor order; body and attributes are wrapped as nullable to
     * match how they are decoded.
     */
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), IntSerializer.INSTANCE};
    }

    static {
        LogEventSerializer serializer = new LogEventSerializer();
        INSTANCE = serializer;
        // Element order here defines the indices 0 to 6 used in both directions and the bit values
        // checked in LogEvent, so reordering must change all three together. The second argument
        // marks which elements may be absent.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("expo.modules.observe.LogEvent", serializer, 7);
        serialDescriptor.addElement("sessionId", false);
        serialDescriptor.addElement("timestamp", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("body", true);
        serialDescriptor.addElement("severity", false);
        serialDescriptor.addElement("attributes", true);
        serialDescriptor.addElement("droppedAttributesCount", true);
        descriptor = serialDescriptor;
    }
}
