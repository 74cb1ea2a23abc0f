package emitter;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.J_2;

import kotlin.Pair;

/**
 * Sends device events and view events through a React context.
 */
public final class EventEmitter {
    private EventEmitter() {
    }

    public static void emit(J_2 context, String name, WritableMap data) {
        context.emitted.add(new Pair<>(name, data));
    }

    public static void dispatch(J_2 context, Object event) {
        context.emitted.add(event);
    }
}
