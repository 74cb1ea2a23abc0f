/* Stand-in for expo-app-metrics' pending error record (renamed), read from its JSON file. */
package fe

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

class d_2(
    @JvmField val a: String?,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: String?,
    @JvmField val f: String?
) {
    companion object {
        fun serializer(): KSerializer<d_2> = Serializer
    }

    private object Serializer : KSerializer<d_2> {
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun deserialize(decoder: Decoder): d_2 {
            val json = JsonObject.serializer().deserialize(decoder)
            fun field(name: String) = json[name]?.jsonPrimitive?.contentOrNull
            return d_2(field("a"), field("b"), field("c"), field("d"), field("e"), field("f"))
        }

        override fun serialize(encoder: Encoder, value: d_2) {
            val fields = mapOf("a" to value.a, "b" to value.b, "c" to value.c, "d" to value.d, "e" to value.e, "f" to value.f)
            JsonObject.serializer().serialize(encoder, JsonObject(fields.mapValues { JsonPrimitive(it.value) }))
        }
    }
}
