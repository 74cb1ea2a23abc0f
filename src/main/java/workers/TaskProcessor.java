package workers;

import java.util.ArrayList;

/**
 * Runs tasks and tells its listeners when each finished.
 */
public final class TaskProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
}
