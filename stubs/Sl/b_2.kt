/* Stand-in for expo-app-metrics' log entry (renamed); b builds one. */
package Sl

class b_2(
    @JvmField val sessionId: String?,
    @JvmField val timestamp: String?,
    @JvmField val name: String?,
    @JvmField val message: String?,
    @JvmField val stack: String?,
    @JvmField val attributes: Any?,
    @JvmField val fatal: Boolean,
    @JvmField val severity: String?
) {
    companion object {
        @JvmStatic
        fun b(sessionId: String?, timestamp: String?, name: String?, message: String?, stack: String?, attributes: Any?, fatal: Boolean, severity: String?) =
            b_2(sessionId, timestamp, name, message, stack, attributes, fatal, severity)
    }
}
