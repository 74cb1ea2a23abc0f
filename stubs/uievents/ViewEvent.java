// Stands in for React Native's Event under its renamed name uievents.ViewEvent: an event of one view of one surface, sent to JS by the EventDispatcher.
package uievents;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public abstract class ViewEvent extends Event<ViewEvent> {
    protected ViewEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    public short getCoalescingKey() {
        return 0;
    }

    protected WritableMap getEventData() {
        return null;
    }
}
