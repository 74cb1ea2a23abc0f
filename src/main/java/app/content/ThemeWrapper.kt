package app.content

import android.content.Context
import android.view.ContextThemeWrapper

/** A context whose theme can be set. */
class ThemeWrapper(base: Context) : ContextThemeWrapper(base, 0)
