// Stands in for androidx.core's WindowInsetsAnimationCompat.Callback (obfuscated X_2): told as inset animations prepare, start, progress and end.
package androidx.core.view;

import java.util.List;

public abstract class X_2 {
    public final int dispatchMode;

    public X_2(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(e0_2 animation) {
    }

    public W_2 onStart(e0_2 animation, W_2 bounds) {
        return bounds;
    }

    public abstract A0_2 onProgress(A0_2 insets, List runningAnimations);

    public void onEnd(e0_2 animation) {
    }
}
