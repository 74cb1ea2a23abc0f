// Stands in for react-native-screens' ScreenAnimationDelegate.AnimationType (renamed transitions.TransitionType).
package transitions;

public enum TransitionType {
    ENTER,
    EXIT
}
