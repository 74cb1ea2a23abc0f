/* Stand-in for Material's TextInputLayout: a layout that shows an error text. */
package com.google.android.material.textfield

import android.content.Context
import android.widget.LinearLayout

open class TextInputLayout(context: Context) : LinearLayout(context) {
    var error: CharSequence? = null
}
