// Stands in for androidx.core's ViewCompat: t() sets a view's window-insets animation callback, kept in the map a here.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, WindowInsetsAnimationCompat.Callback> a = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static void t(View view, WindowInsetsAnimationCompat.Callback callback) {
        a.put(view, callback);
    }
}
