package app.picker;

import java.io.Serializable;

/**
 * A camera launch whose result goes to the callback with callbackId.
 */
public class CameraLaunchRequest implements Serializable {
    public final String callbackId;

    public CameraLaunchRequest(String callbackId) {
        this.callbackId = callbackId;
    }
}
