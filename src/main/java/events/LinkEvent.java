package events;

import com.facebook.react.uimanager.events.Event;

/**
 * Tells JavaScript that the link to url was tapped in the view viewId.
 */
public final class LinkEvent extends Event<LinkEvent> {
    public final String url;
    public final int kind;

    public LinkEvent(String url, int surfaceId, int viewId, int kind) {
        super(surfaceId, viewId);
        this.url = url;
        this.kind = kind;
    }

    @Override
    public String getEventName() {
        return "onLinkPress";
    }
}
