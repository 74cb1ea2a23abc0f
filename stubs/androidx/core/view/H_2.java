// Stands in for androidx.core's ViewCompat insets helpers (obfuscated H_2): c() sets a view's apply-window-insets listener.
package androidx.core.view;

import android.view.View;

public final class H_2 {
    private H_2() {
    }

    public static void c(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
