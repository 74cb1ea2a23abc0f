package attach;

import android.view.View;
import android.view.ViewGroup;

/**
 * Attach-state listener picked by kind. Kind 5 waits for a child whose attach state differed from
 * its container's, then adds the view at index 0 of the container once, and stops listening.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final ViewGroup container;
    public final View view;

    public AttachStateListener(int kind, ViewGroup container, View view) {
        this.kind = kind;
        this.container = container;
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View child) {
        child.removeOnAttachStateChangeListener(this);
        this.container.addView(this.view, 0);
    }

    @Override
    public void onViewDetachedFromWindow(View child) {
        child.removeOnAttachStateChangeListener(this);
        this.container.addView(this.view, 0);
    }
}
