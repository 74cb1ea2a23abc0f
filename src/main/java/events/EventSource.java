/*
 * Keeps listeners in a copy-on-write set, so duplicates are ignored.
 */
package events;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners of a state.
 */
public final class EventSource {
    public final CopyOnWriteArraySet<StateListener> listeners = new CopyOnWriteArraySet<>();
}
