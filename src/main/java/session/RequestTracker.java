package session;

import java.util.ArrayDeque;

/**
 * Tracks the current request, how many were made and those waiting.
 */
public final class RequestTracker {
    public final Object lock = new Object();
    public volatile boolean active = true;
    public Object current;
    public int count;
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
}
