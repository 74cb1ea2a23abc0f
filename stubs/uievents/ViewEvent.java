// Stands in for React Native's Event (renamed uievents.ViewEvent): an event of one view of one surface, sent to JS by the EventDispatcher.
package uievents;

import com.facebook.react.bridge.WritableMap;

public abstract class ViewEvent {
    private final int surfaceId;
    private final int viewTag;

    protected ViewEvent(int surfaceId, int viewTag) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
    }

    public final int getSurfaceId() {
        return this.surfaceId;
    }

    public final int getViewTag() {
        return this.viewTag;
    }

    public abstract String getEventName();

    public short getCoalescingKey() {
        return 0;
    }

    protected WritableMap getEventData() {
        return null;
    }
}
