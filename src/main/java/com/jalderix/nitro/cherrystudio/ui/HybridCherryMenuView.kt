package com.jalderix.nitro.cherrystudio.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewConfiguration
import android.widget.PopupMenu
import callback.DismissCallback
import com.cyroria.cherrystudio_app.R
import com.facebook.react.uimanager.ThemedReactContext

/**
 * The native menu: its view wraps the children, and the menu opens as a popup anchored to it, on
 * a long press (trigger LONGPRESS) or when JS calls [showMenu].
 */
class HybridCherryMenuView(private val reactContext: ThemedReactContext) : HybridCherryMenuViewSpec() {
  private val layout = TouchInterceptFrameLayout(reactContext)
  private var popup: PopupMenu? = null

  override val view: View
    get() = layout

  override var items: Array<NativeMenuItem> = emptyArray()

  /** The values the platform's long-press detection uses. */
  override val longPressMinDuration: Double
    get() = ViewConfiguration.getLongPressTimeout().toDouble()
  override val longPressMaxDistance: Double
    get() = ViewConfiguration.get(reactContext).scaledTouchSlop.toDouble()

  override var onAction: (String) -> Unit = {}

  override var trigger: NativeMenuTrigger = NativeMenuTrigger.TAP
    set(value) {
      field = value
      // Only a long-press trigger intercepts touches; a tap menu is opened by JS through showMenu.
      layout.longPressCallback = when (value) {
        NativeMenuTrigger.TAP -> null
        NativeMenuTrigger.LONGPRESS -> DismissCallback { showMenu() }
      }
    }

  /** Opens the items as a popup menu: one menu group per item group, in order of first use. */
  override fun showMenu() {
    val shown = items
    val menuPopup = PopupMenu(reactContext, layout)
    val groups = shown.map { it.group }.distinct()
    shown.forEachIndexed { index, item ->
      val title = SpannableString(item.label)
      if (item.destructive) {
        title.setSpan(ForegroundColorSpan(Color.RED), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      val menuItem = menuPopup.menu.add(groups.indexOf(item.group), index, index, title)
      menuItem.isEnabled = !item.disabled
      if (item.checked != NativeMenuCheckedState.NONE) {
        menuItem.isCheckable = true
        menuItem.isChecked = item.checked == NativeMenuCheckedState.ON
      }
      when (item.icon) {
        NativeMenuIcon.NONE -> {}
        NativeMenuIcon.BRANCH -> menuItem.setIcon(R.drawable.ic_menu_branch)
      }
    }
    menuPopup.menu.setGroupDividerEnabled(true)
    menuPopup.setForceShowIcon(true)
    menuPopup.setOnMenuItemClickListener { menuItem ->
      onAction(shown[menuItem.itemId].id)
      true
    }
    menuPopup.setOnDismissListener { if (popup === it) popup = null }
    popup = menuPopup
    menuPopup.show()
  }

  override fun onDropView() {
    popup?.dismiss()
  }
}
