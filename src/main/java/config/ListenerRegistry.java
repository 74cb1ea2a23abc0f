/*
 * Keeps listeners in a copy-on-write list, so iterating readers see a snapshot while others add.
 */
package config;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners added in order.
 */
public final class ListenerRegistry {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.add(listener);
    }
}
