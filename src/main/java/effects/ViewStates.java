package effects;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies a fragment operation's final state (an enum kept as ordinal + 1: REMOVED, VISIBLE, GONE,
 * INVISIBLE) to its view.
 */
public final class ViewStates {
    private ViewStates() {
    }

    public static void applyState(int state, View view, ViewGroup container) {
        switch (state) {
            case 1:
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            case 2:
                if (view.getParent() == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            case 3:
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
