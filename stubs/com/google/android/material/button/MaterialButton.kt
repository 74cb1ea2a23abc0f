/* Stand-in for Material's MaterialButton: a button whose corner-driven inset Q0 is relaid out by w(). */
package com.google.android.material.button

import android.content.Context
import android.widget.Button

open class MaterialButton(context: Context) : Button(context) {
    @JvmField var Q0 = 0

    /** Relays out the button after its inset changed. */
    fun w() = requestLayout()
}
