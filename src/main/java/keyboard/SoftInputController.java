package keyboard;

import com.facebook.react.bridge.ReactContext;

/**
 * Sets the soft-input mode of the React context's current activity.
 */
public final class SoftInputController {
    public final ReactContext context;

    public SoftInputController(ReactContext context) {
        this.context = context;
    }
}
