package effects

import android.content.Context

/**
 * A view's binding, made from its config.
 */
class ViewBinding(
    @JvmField val context: Context,
    @JvmField val themeContext: Any?,
    @JvmField val packedValue: Long,
    @JvmField val insets: Any?
)
