/* Stand-ins for AppCompat's MenuBuilder (a Menu) and its MenuBuilder.Callback (MenuCallback). */
package menu

import android.view.Menu
import android.view.MenuItem

abstract class MenuBuilder : Menu

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuBuilder)
}
