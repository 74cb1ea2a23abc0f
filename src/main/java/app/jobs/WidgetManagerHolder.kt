package app.jobs

import android.content.Context
import widgetstore.WidgetManager

/**
 * Gives the process's one widget manager, made under lock on first use.
 */
class WidgetManagerHolder(@JvmField val context: Context) {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        var cached: WidgetManager? = null

        @JvmField
        val delegate = WidgetManagerDelegate()
    }
}
