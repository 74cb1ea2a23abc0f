package app.clipboard

import android.content.Context

/** Gives the context whose cache holds the clipboard files. */
fun interface ContextHolder {
    fun context(): Context
}
