/*
 * Animates one span's cover level in the overlay's shared cover map from 1 down to 0 and
 * invalidates the view on every frame so the next draw uses the new level. When the animation
 * finishes, it removes the span's entry and calls onEnd.
 */
package spoiler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import app.richtext.StyleCacheSpan;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fades the cover of one span away, redrawing the view each frame, then runs onEnd.
 */
public final class SpoilerRevealAnimator {
    public final View view;

    public SpoilerRevealAnimator(View view) {
        this.view = view;
    }

    public void animate(StyleCacheSpan span, SpoilerOverlay overlay, Function0<Unit> onEnd) {
        // The cover level runs from 1 (fully covered) to 0 over 300 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(300);
        animator.addUpdateListener(a -> {
            // Each frame writes the current level for this span into the map the overlay reads.
            overlay.cover.put(span, (Float) a.getAnimatedValue());
            view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The entry is removed before onEnd runs, so the callback sees the span's cover
                // already gone.
                overlay.cover.remove(span);
                onEnd.invoke();
            }
        });
        animator.start();
    }
}
