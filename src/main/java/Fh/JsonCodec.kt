/*
 * Adapts a pair of conversion functions into a kotlinx.serialization serializer whose wire form is
 * a JSON element tree, so values are written and read whole as trees rather than field by field.
 */
package Fh

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/** A JSON serializer that goes through a JSON tree: [toJson] writes a value, [fromJson] reads one. */
open class JsonCodec<T>(name: String, private val toJson: (T) -> JsonElement, private val fromJson: (JsonElement) -> T) : KSerializer<T> {
    /**
     * The descriptor reuses JsonElement's structure under the given name.
     */
    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = SerialDescriptor(name, JsonElement.serializer().descriptor)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(JsonElement.serializer(), toJson(value))

    override fun deserialize(decoder: Decoder): T = fromJson(decoder.decodeSerializableValue(JsonElement.serializer()))
}
