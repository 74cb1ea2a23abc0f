package app.sentry

import expo.modules.kotlin.AppContext

/**
 * Crash reporting's settings as JavaScript configures them. Reporting is enabled once configured
 * and only while the user consents to sharing.
 */
object SentryErrorHandler {
    class Options(val tracesSampleRate: Double, val reportOnErrorHandler: Boolean, val remoteLoggingLevel: String)

    @Volatile
    var options: Options? = null
        private set

    @Volatile
    private var consent = false

    val isEnabled: Boolean
        get() = options != null && consent

    /** Parses the sample rate (0 to 1; 0 when unreadable) and the logging level's name. */
    fun configure(appContext: AppContext, tracesSampleRate: String, reportOnErrorHandler: Boolean, remoteLoggingLevel: String) {
        val rate = tracesSampleRate.trim().toDoubleOrNull()?.coerceIn(0.0, 1.0) ?: 0.0
        options = Options(rate, reportOnErrorHandler, remoteLoggingLevel.trim().lowercase())
    }

    fun setConsent(canShare: Boolean) {
        consent = canShare
    }
}
