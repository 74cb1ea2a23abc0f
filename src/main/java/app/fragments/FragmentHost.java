package app.fragments;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A fragment manager's state for activity results: the requests launched, in order, and the active
 * fragments by who.
 */
public final class FragmentHost {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final Store store = new Store();

    /** The active fragments, each under its who. */
    public static final class Store {
        public final Map<String, HostedFragment> active = new HashMap<>();

        public HostedFragment findByWho(String who) {
            return active.get(who);
        }
    }
}
