package video;

import java.util.concurrent.Future;

/**
 * A scheduled recorder start that can be cancelled once.
 */
public final class StartTask {
    public boolean cancelled;
    public Future future;
}
