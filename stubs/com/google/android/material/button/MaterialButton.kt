/* Stand-in for Material's MaterialButton: Z0 = checkable state set, O0 = pending layout params, L0 = pending width. */
package com.google.android.material.button

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout

open class MaterialButton(context: Context) : Button(context) {
    @JvmField var O0: LinearLayout.LayoutParams? = null
    @JvmField var L0 = 0f
    @JvmField var iconSize = 0

    companion object {
        @JvmField val Z0 = intArrayOf(android.R.attr.state_checkable)
    }
}
