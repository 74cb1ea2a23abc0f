/*
 * Exposes a JavaScript module named CrashReporting that forwards configuration and consent calls
 * to SentryErrorHandler and reports its enabled flag, while the diagnostics functions hand their
 * arguments to dispatcher objects chosen by an index.
 */
package app.sentry

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * Expo Modules API definition for CrashReporting functionality.
 */
class CrashReportingDefinition : Module() {
  override fun definition() = ModuleDefinition {
    Name("CrashReporting")

    AsyncFunction("configure") { tracesSampleRate: String, reportOnErrorHandler: Boolean, remoteLoggingLevel: String ->
      SentryErrorHandler.configure(appContext, tracesSampleRate, reportOnErrorHandler, remoteLoggingLevel)
    }

    // Runs synchronously and reads the flag on every call, so the result reflects the handler's
    // current state rather than a value captured when the module was defined.
    Function<Any>("getStatus") {
      mapOf(
        "isEnabled" to SentryErrorHandler.isEnabled
      )
    }

    AsyncFunction("setConsent") { canShare: Boolean ->
      SentryErrorHandler.setConsent(canShare)
    }

    Function("setDiagnosticsEnabled", listOf(ClassSupplier.BOOLEAN_ARG), ActionDispatcher(0))

    Function("isDiagnosticsEnabled", listOf(), ActionDispatcher(1))

    AsyncFunction("setDiagnosticsEnabledAsync", listOf(ClassSupplier.SECOND_BOOLEAN_ARG), BooleanPromiseHandler())
  }
}
