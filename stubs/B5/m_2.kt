/* Stand-in for a dialog key listener under its short name: the dialog's keys go on to the activity. */
package B5

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent

class m_2(private val activity: Activity, @Suppress("UNUSED_PARAMETER") kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean = activity.dispatchKeyEvent(event)
}
