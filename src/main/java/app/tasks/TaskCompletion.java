/*
 * Records a task's single outcome under one monitor: whichever of trySetResult or trySetCanceled
 * takes lock first marks it complete, wakes threads waiting on lock and then runs the listeners;
 * any later call returns false and changes nothing.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A task completed once: with a result, an error or a cancel. Listeners run when it completes.
 */
public final class TaskCompletion {
    public final Object lock = new Object();
    public boolean complete;
    public boolean cancelled;
    public Object result;
    public Exception error;
    public final List<Runnable> listeners = new ArrayList<>();

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    public boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    /**
     * Runs each listener in order while holding lock, then clears the list so none runs twice; the
     * setters call it already holding lock, which Java's reentrant monitors allow.
     */
    public void notifyListeners() {
        synchronized (lock) {
            for (Runnable listener : listeners) {
                listener.run();
            }
            listeners.clear();
        }
    }
}
