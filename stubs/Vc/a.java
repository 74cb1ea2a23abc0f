// Stands in for a react-native-screens view under its short name: it observes navigation and sends events through its emitter.
package Vc;

public class a implements Uc.i_2 {
    private final E3.g_2 eventEmitter;

    public a(E3.g_2 eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    public E3.g_2 getEventEmitter$react_native_screens_release() {
        return eventEmitter;
    }
}
