package callbacks;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets callback picked by kind. Kind 6 serves a bottom tab bar: it pads the bar's bottom
 * by the navigation bar's height, so the items stay above it.
 */
public final class ViewCallback implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public ViewCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int bottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }
}
