// Stands in for react-native-screens' TabsScreenViewManager: its two icon-loaded callbacks (a: the icon, b: the selected icon).
package com.swmansion.rnscreens.gamma.tabs.screen;

import android.graphics.drawable.Drawable;

import kotlin.Unit;

import tabscreen.TabScreen;

public final class TabsScreenViewManager {
    private TabsScreenViewManager() {
    }

    public static Unit a(TabScreen tabScreen, Drawable drawable) {
        tabScreen.icon = drawable;
        return Unit.INSTANCE;
    }

    public static Unit b(TabScreen tabScreen, Drawable drawable) {
        tabScreen.selectedIcon = drawable;
        return Unit.INSTANCE;
    }
}
