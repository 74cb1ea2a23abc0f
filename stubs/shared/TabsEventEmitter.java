// Stands in for react-native-screens' tabs event emitter (renamed shared.TabsEventEmitter): the dispatcher, context and view tag a tabs view sends its events with.
package shared;

public final class TabsEventEmitter {
    public final Object dispatcher;
    public final Object reactContext;
    public final int viewId;

    public TabsEventEmitter(Object dispatcher, Object reactContext, int viewId) {
        this.dispatcher = dispatcher;
        this.reactContext = reactContext;
        this.viewId = viewId;
    }
}
