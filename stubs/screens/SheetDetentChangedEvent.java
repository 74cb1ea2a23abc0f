// Stands in for react-native-screens' sheet detent event: tells JS the index of the detent a form sheet came to rest at.
package screens;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import events.ScreenEvent;

public final class SheetDetentChangedEvent extends ScreenEvent {
    public final int index;

    public SheetDetentChangedEvent(int surfaceId, int viewTag, int index) {
        super("topSheetDetentChanged", surfaceId, viewTag, "onSheetDetentChanged");
        this.index = index;
    }

    @Override
    public WritableMap getEventData() {
        WritableMap data = Arguments.createMap();
        data.putDouble("index", this.index);
        data.putBoolean("isStable", true);
        return data;
    }
}
