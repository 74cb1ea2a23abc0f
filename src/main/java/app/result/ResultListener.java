package app.result;

import java.io.Serializable;

/**
 * Told of a launched request's result.
 */
public interface ResultListener {
    void onLaunchResult(Serializable request, Object result);
}
