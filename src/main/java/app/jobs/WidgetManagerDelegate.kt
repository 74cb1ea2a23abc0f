package app.jobs

import android.content.Context
import widgetstore.WidgetManager
import kotlin.reflect.KProperty

/**
 * The delegate that a widget manager is read through; properties are the properties it backs.
 */
class WidgetManagerDelegate {
    fun valueFor(property: KProperty<*>, context: Context): WidgetManager = WidgetManager(context.applicationContext)

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(WidgetManagerHolder.Companion::cached)
    }
}
