package app.fragments;

/**
 * A request for an activity result: the fragment that launched it and its request code.
 */
public final class LaunchedFragment {
    public final String who;
    public final int requestCode;

    public LaunchedFragment(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
