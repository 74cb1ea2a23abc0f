package transitions;

import android.view.View;

/**
 * A fragment operation and the state (ordinal + 1) its view ends in.
 */
public final class TransitionOperation {
    public final Target fragment;
    public final int finalState;

    public TransitionOperation(Target fragment, int finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }

    /** The fragment an operation acts on: its root view, if made. */
    public static final class Target {
        public View rootView;
    }
}
