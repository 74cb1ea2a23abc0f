// Stands in for react-native-screens' tabs navigation-state event (renamed tabevents.NavigationStateEvent): tells JS which tab is selected and why.
package tabevents;

import app.tabs.SelectionSource;

import uievents.ViewEvent;

/**
 * Unlike the library event, this stub puts none of its fields into event data.
 */
public final class NavigationStateEvent extends ViewEvent {
    public final String selectedScreenKey;
    public final int provenance;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final SelectionSource origin;

    public NavigationStateEvent(int surfaceId, int viewTag, String selectedScreenKey, int provenance, boolean primaryFlag, boolean secondaryFlag, SelectionSource origin) {
        super(surfaceId, viewTag);
        this.selectedScreenKey = selectedScreenKey;
        this.provenance = provenance;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.origin = origin;
    }

    @Override
    public String getEventName() {
        return "topNativeFocusChange";
    }
}
