package app.tabs

import app.content.ThemeWrapper

/** A tab's screen: its themed context and what applies the theme to it. */
class TabScreen(@JvmField val themedContext: ThemeWrapper, @JvmField val themeApplier: ThemeApplier) {
    fun interface ThemeApplier {
        fun apply(context: ThemeWrapper, screen: TabScreen)
    }
}
