package effects

import android.content.Context

/**
 * What a view is bound with: its context, theme context, packed size and insets.
 */
class ViewConfig(
    @JvmField val context: Context,
    @JvmField val themeContext: Any?,
    @JvmField val packedValue: Long,
    @JvmField val insets: Any?
)
