package media

import android.content.Context

/**
 * Holds the context the media functions work in.
 */
class ContextHolder(@JvmField val context: Context)
