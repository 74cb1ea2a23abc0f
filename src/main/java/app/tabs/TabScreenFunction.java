/*
 * A Kotlin Function1 tied to one TabScreen whose kind picks the operation. Kinds 0 and 1 test
 * reference identity against that screen, through a holder's field or directly, and return a
 * Boolean that FunctionPredicate can unbox. Kinds 2 and above pass the screen and a Drawable to
 * TabsScreenViewManager.
 */
package app.tabs;

import android.graphics.drawable.Drawable;

import com.swmansion.rnscreens.gamma.tabs.screen.TabsScreenViewManager;

import kotlin.jvm.functions.Function1;

import tabscreen.TabScreen;
import tabscreen.TabScreenHolder;

public final class TabScreenFunction implements Function1 {
    public final int kind;
    public final TabScreen tabScreen;

    public TabScreenFunction(TabScreen tabScreen, int kind) {
        this.kind = kind;
        this.tabScreen = tabScreen;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TabScreenHolder holder = (TabScreenHolder) obj;
                return Boolean.valueOf(holder.tabScreen == this.tabScreen);
            case 1:
                return Boolean.valueOf(obj == this.tabScreen);
            case 2:
                return TabsScreenViewManager.a(this.tabScreen, (Drawable) obj);
            default:
                return TabsScreenViewManager.b(this.tabScreen, (Drawable) obj);
        }
    }
}
