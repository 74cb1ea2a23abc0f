package app.emoji;

import app.flow.MutableValue;
import app.host.MultiHost;

/**
 * Follows the emoji font load: on success the state turns true and the owner keeps a fixed true
 * state; on failure the owner keeps a fixed false state.
 */
public final class LoadObserver {
    public final MutableValue state;
    public final MultiHost owner;

    public LoadObserver(MutableValue state, MultiHost owner) {
        this.state = state;
        this.owner = owner;
    }

    public void onInitialized() {
        state.setValue(Boolean.TRUE);
        owner.target = new FixedState(true);
    }

    public void onFailed(Throwable throwable) {
        owner.target = new FixedState(false);
    }
}
