package widgetstore

import android.content.Context

/**
 * Manages the app's home-screen widgets for a context.
 */
class WidgetManager(@JvmField val context: Context)
