/*
 * Base for events that carry an event name and a registration name fixed at construction and
 * report coalescing key 0. By default they send an empty map, and subclasses override getEventData
 * to add fields.
 */
package events;

import uievents.ViewEvent;

import eventnames.NamedEvent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public abstract class ScreenEvent extends ViewEvent implements NamedEvent {

    public final String eventName;
    public final String registrationName;

    /**
     * str becomes the event name and str2 the registration name, and the ints go to ViewEvent.
     */
    public ScreenEvent(String str, int i6, int i7, String str2) {
        super(i6, i7);
        this.eventName = str;
        this.registrationName = str2;
    }

    @Override
    public final short getCoalescingKey() {
        return (short) 0;
    }

    @Override
    public WritableMap getEventData() {
        return Arguments.createMap();
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public final String getRegistrationName() {
        return this.registrationName;
    }
}
