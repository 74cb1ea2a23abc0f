// Stands in for react-native-screens' ScreenAnimationDelegate (renamed transitions.TransitionListener): follows a screen's enter or exit animation and sends its will-appear/appear or will-disappear/disappear events.
package transitions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import events.TransitionEvent;
import holders.Holder;

import screens.ScreenFragment;

/**
 * The library delegate sends each event once and then removes itself; this stub sends on every
 * start and end.
 */
public final class TransitionListener extends AnimatorListenerAdapter {
    public final ScreenFragment fragment;
    public final Holder eventEmitter;
    public final TransitionType type;

    public TransitionListener(ScreenFragment fragment, Holder eventEmitter, TransitionType type) {
        this.fragment = fragment;
        this.eventEmitter = eventEmitter;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        eventEmitter.dispatch(type == TransitionType.ENTER ? TransitionEvent.willAppearEvent : TransitionEvent.willDisappearEvent);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        eventEmitter.dispatch(type == TransitionType.ENTER ? TransitionEvent.appearEvent : TransitionEvent.disappearEvent);
    }
}
