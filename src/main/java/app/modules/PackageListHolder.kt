/*
 * Gathers what app startup registers: one package instance and the classes of the Expo modules.
 */
package app.modules

import app.bridge2.LauncherHolder
import app.network.EventChannel
import app.systemintegration.jobs.DBCalendarModule
import app.sensor.DiagnosticsModule
import app.sentry.CrashReportingDefinition
import expo.modules.appmetrics.AppMetricsModule
import expo.modules.application.ApplicationModule
import expo.modules.observe.ObserveModule
import expo.modules.insights.ExpoInsightsPackage
import expo.pasteinput.ExpoPasteInputModule
import gardenex.module.GardeNexModule
import expo.modules.camera.CameraViewModule
import expo.modules.fetch.ExpoFetchModule
import expo.modules.updates.UpdatesModule
import expo.modules.pdftextextractor.PdfTextExtractorModule
import expo.modules.imagemanipulator.ImageManipulatorModule
import location.LocationModule
import quicklook.QuickLookModule
import media.library.MediaModule
import expo.modules.systemintegration.ShareEntriesModule

/**
 * The app's packages and Expo modules. The start reads both lists by reflection, so each package
 * or module that the app offers is listed here.
 */
object PackageListHolder {
    /**
     * Builds a new list and a new package object on every call, so separate callers never share
     * one instance.
     */
    @JvmStatic
    fun getPackageList(): List<Any> = listOf(
        ExpoInsightsPackage()
    )

    /**
     * Returns classes, not instances, in the order written here. An entry that appears twice would
     * appear twice in the list.
     */
    @JvmStatic
    fun getModulesList(): List<Class<*>> = listOf(
        ExpoPasteInputModule::class.java,
        GardeNexModule::class.java,
        CrashReportingDefinition::class.java,
        DiagnosticsModule::class.java,
        LauncherHolder::class.java,
        CameraViewModule::class.java,
        AppMetricsModule::class.java,
        ObserveModule::class.java,
        ApplicationModule::class.java,
        Lf.s_2::class.java,
        LocationModule::class.java,
        QuickLookModule::class.java,
        PdfTextExtractorModule::class.java,
        ImageManipulatorModule::class.java,
        EventChannel::class.java,
        DBCalendarModule::class.java,
        ExpoFetchModule::class.java,
        UpdatesModule::class.java,
        MediaModule::class.java,
        ShareEntriesModule::class.java,
    )
}
