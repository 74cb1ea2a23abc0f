// Stands in for androidx.core's ViewCompat (obfuscated Q_2): t() sets a view's window-insets animation callback, kept in the view's tag here.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class Q_2 {
    public static final WeakHashMap<View, X_2> a = new WeakHashMap<>();

    private Q_2() {
    }

    public static void t(View view, X_2 callback) {
        a.put(view, callback);
    }
}
