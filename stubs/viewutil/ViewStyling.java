// Stands in for Material's ThemeEnforcement and ViewUtils (renamed viewutil.ViewStyling): reads a widget's styled attributes and hooks its window insets.
package viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import callbacks.ViewCallback;

import com.google.firebase.messaging.g_2;

public final class ViewStyling {
    private ViewStyling() {
    }

    public static g_2 obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int[] textAppearanceResIndices) {
        return new g_2(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public static void attachCallback(View view, ViewCallback callback) {
        view.setOnApplyWindowInsetsListener(callback);
    }
}
