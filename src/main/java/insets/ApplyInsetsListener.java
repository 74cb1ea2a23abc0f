package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import app.container.transition.TransitionHolder;

/**
 * Insets listener picked by kind. Kind 5 keeps a TransitionHolder's system-bar insets: the larger
 * of the system bars' and the tappable elements' insets, as shown and ignoring visibility.
 */
public final class ApplyInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final TransitionHolder holder;

    public ApplyInsetsListener(int kind, TransitionHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int types = WindowInsets.Type.systemBars();
        int tappable = WindowInsets.Type.tappableElement();
        this.holder.startState = of(Insets.max(windowInsets.getInsets(types), windowInsets.getInsets(tappable)));
        this.holder.endState = of(Insets.max(windowInsets.getInsetsIgnoringVisibility(types), windowInsets.getInsetsIgnoringVisibility(tappable)));
        return windowInsets;
    }

    private static androidx.core.graphics.Insets of(Insets insets) {
        return new androidx.core.graphics.Insets(insets.left, insets.top, insets.right, insets.bottom);
    }
}
