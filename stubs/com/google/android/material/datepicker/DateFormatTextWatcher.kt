/* Stand-in for Material's DateFormatTextWatcher: x = layout, X = format, s0 = error holder, r0 = on-error action. */
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat

open class DateFormatTextWatcher(@JvmField val x: TextInputLayout, @JvmField val X: DateFormat, @JvmField val r0: Action) {
    @JvmField val s0 = x

    fun interface Action {
        fun a()
    }
}
