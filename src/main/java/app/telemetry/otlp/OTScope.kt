/*
 * Names the instrumentation scope of sent records, with defaults from the no-argument constructor,
 * and compares and hashes by both name and version.
 */
package app.telemetry.otlp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** The instrumentation scope of the sent records. */
class OTScope(@JvmField val name: String, @JvmField val version: String) {
    constructor() : this("expo-observe", "1.0.0")

    /** Used by the generated serializer; [seen] marks the fields that were read. */
    constructor(name: String?, seen: Int, version: String?) : this(check(seen, name), version!!)

    override fun equals(other: Any?) = other is OTScope && other.name == name && other.version == version

    /**
     * Hashes both fields, as equals compares both.
     */
    override fun hashCode() = name.hashCode() * 31 + version.hashCode()

    companion object {
        @JvmField
        val serializer: KSerializer<OTScope> = OTScopeSerializer.INSTANCE as KSerializer<OTScope>

        // Throws a missing-field exception unless both low bits of seen are set; seen 1 or 2 masks
        // to 1 or 2, not 3, and throws.
        private fun check(seen: Int, name: String?): String {
            @OptIn(kotlinx.serialization.InternalSerializationApi::class)
            if (seen and 3 != 3) throwMissingFieldException(seen, 3, OTScopeSerializer.INSTANCE.descriptor)
            return name!!
        }
    }
}
