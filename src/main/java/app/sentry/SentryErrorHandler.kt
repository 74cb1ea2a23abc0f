package app.sentry

import expo.modules.kotlin.AppContext
import io.sentry.BeforeBreadcrumbCallback
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.File

/**
 * Crash reporting's settings as JavaScript configures them. Configuring starts Sentry with the sample
 * rate and logging level, its breadcrumbs passed through [SentryFilter.filterCrumb] and the frames of
 * its events scrubbed before sending; with reportOnErrorHandler an uncaught exception is reported too.
 * Reporting is on only while the user consents to sharing.
 */
object SentryErrorHandler {
    class Options(val tracesSampleRate: Double, val reportOnErrorHandler: Boolean, val remoteLoggingLevel: String)

    @Volatile
    var options: Options? = null
        private set

    @Volatile
    private var consent = false

    @Volatile
    private var sentryOptions: SentryOptions? = null

    val isEnabled: Boolean
        get() = options != null && consent

    /** Parses the sample rate (0 to 1; 0 when unreadable) and the logging level's name, then starts Sentry. */
    fun configure(appContext: AppContext, tracesSampleRate: String, reportOnErrorHandler: Boolean, remoteLoggingLevel: String) {
        val rate = tracesSampleRate.trim().toDoubleOrNull()?.coerceIn(0.0, 1.0) ?: 0.0
        val configured = Options(rate, reportOnErrorHandler, remoteLoggingLevel.trim().lowercase())
        options = configured
        val sentry = SentryOptions().apply {
            cacheDirPath = File(appContext.reactContext.cacheDir, "sentry").path
            this.tracesSampleRate = rate
            // "warn" names WARNING; an unknown name keeps the default.
            SentryLevel.values().firstOrNull { configured.remoteLoggingLevel.isNotEmpty() && it.name.lowercase().startsWith(configured.remoteLoggingLevel) }
                ?.let { diagnosticLevel = it }
            beforeBreadcrumb = BeforeBreadcrumbCallback { crumb, _ -> SentryFilter.filterCrumb(crumb) }
            beforeSend = SentryOptions.BeforeSendCallback { event, _ -> event.also { it.exceptions.forEach { e -> SentryFilter.scrubFrames(e.stacktrace) } } }
            isEnableUncaughtExceptionHandler = configured.reportOnErrorHandler
            isEnabled = consent
        }
        sentryOptions = sentry
        Sentry.init(sentry)
    }

    fun setConsent(canShare: Boolean) {
        consent = canShare
        sentryOptions?.isEnabled = canShare
    }
}
