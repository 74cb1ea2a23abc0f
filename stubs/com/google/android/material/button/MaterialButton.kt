/* Stand-in for Material's MaterialButton: Q0 the corner-driven inset that w() relays out; Z0 = checkable state set, O0 = pending layout params, L0 = pending width. */
package com.google.android.material.button

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout

open class MaterialButton(context: Context) : Button(context) {
    @JvmField var Q0 = 0
    @JvmField var O0: LinearLayout.LayoutParams? = null
    @JvmField var L0 = 0f
    var iconSize = 0

    /** Relays out the button after its inset changed. */
    fun w() = requestLayout()

    companion object {
        @JvmField val Z0 = intArrayOf(android.R.attr.state_checkable)
    }
}
