// Stands in for androidx.core's WindowInsetsControllerCompat: a, its impl, f(light) sets light status-bar content.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public final Impl a;

    public WindowInsetsControllerCompat(Window window) {
        this.a = new Impl(window);
    }

    public static final class Impl {
        private final Window window;

        Impl(Window window) {
            this.window = window;
        }

        public void f(boolean light) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            // Needs API 30, unlike androidx.core, which uses older system UI flags.
            window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }
}
