/* Stand-in for Compose's DisposableEffectResult under its short name: dispose undoes what the effect set, by kind (5 hierarchy listener, 6 dialog key listener, 14 layout callback). */
package K2

import android.app.Dialog

class a(private val kind: Int, private val target: Any?) {
    fun dispose() {
        when (kind) {
            5 -> (target as Ug.q_2).a.setOnHierarchyChangeListener(null)
            6 -> (target as Dialog).setOnKeyListener(null)
            14 -> (target as m1.o2_2).remove()
        }
    }
}
