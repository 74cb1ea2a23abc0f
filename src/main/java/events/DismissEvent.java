/*
 * A screen event sent as topDismiss and registered as onDismiss, whose payload carries the flag
 * given at construction under isNativeDismiss.
 */
package events;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import io.sentry.hints.j_2;

public final class DismissEvent extends ScreenEvent {

    public static final j_2 hint = new j_2();

    public final boolean nativeDismiss;

    /**
     * The two ints pass unchanged to ScreenEvent and on to ViewEvent.
     */
    public DismissEvent(int i6, int i7, boolean z5) {
        super("topDismiss", i6, i7, "onDismiss");
        this.nativeDismiss = z5;
    }

    @Override
    public final WritableMap getEventData() {
        WritableMap eventData = Arguments.createMap();
        eventData.putBoolean("isNativeDismiss", this.nativeDismiss);
        return eventData;
    }
}
