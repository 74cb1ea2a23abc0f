/* Stand-in for Sentry's SentryId: a 32-hex-digit id. */
package io.sentry.protocol

class SentryId(id: String) {
    /**
     * Any string is accepted here, whereas Sentry's SentryId throws IllegalArgumentException
     * unless the id has 32 or 36 characters.
     */
    private val value = id.replace("-", "").lowercase()

    override fun equals(other: Any?) = other is SentryId && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = value

    companion object {
        @JvmField val EMPTY_ID = SentryId("00000000000000000000000000000000")
    }
}
