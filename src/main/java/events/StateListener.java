package events;

/**
 * Told of each state change.
 */
public interface StateListener {
    void onStateChanged(int state);
}
