// Stands in for react-native-screens' ScreenAnimationDelegate (renamed transitions.TransitionListener): follows a screen's enter or exit animation; the events it sends JS are left out here.
package transitions;

import android.animation.AnimatorListenerAdapter;

import holders.Holder;

import screens.ScreenFragment;

public final class TransitionListener extends AnimatorListenerAdapter {
    public final ScreenFragment fragment;
    public final Holder eventEmitter;
    public final TransitionType type;

    public TransitionListener(ScreenFragment fragment, Holder eventEmitter, TransitionType type) {
        this.fragment = fragment;
        this.eventEmitter = eventEmitter;
        this.type = type;
    }
}
