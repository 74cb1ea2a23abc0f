// Stands in for a Material repeating animation (renamed motion.Transitioner): its animator and the reset before each run.
package motion;

import android.animation.Animator;

public class Transitioner {
    public final Animator animator;
    public int resets;

    public Transitioner(Animator animator) {
        this.animator = animator;
    }

    public void reset() {
        this.resets++;
    }
}
