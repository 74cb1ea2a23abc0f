/* Stand-ins for AppCompat's AppCompatActivity (HostActivity) and ToolbarActionBar with its toolbar wrapper. */
package appcompat

import android.app.Activity
import android.view.Window
import android.widget.Toolbar

open class HostActivity : Activity()

class ToolbarWrapper(@JvmField val toolbar: Toolbar)

class ToolbarActionBar(@JvmField val toolbarWrapper: ToolbarWrapper, @JvmField val windowCallback: Window.Callback)
