/*
 * Keeps the keyboard state for one view within a React surface: getKeyboardHeight and
 * isKeyboardVisible read window insets, the public fields carry the last height, visibility,
 * duration and target between calls, and createEventData packs them into a map for JavaScript.
 */
package keyboard;

import android.view.View;
import android.view.WindowInsets;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.J_2;

import java.util.HashSet;

/**
 * Follows the keyboard's inset animations on a view and reports them to JavaScript.
 */
public final class KeyboardAnimationCallback {
    public final View view;
    public final J_2 context;
    public final int surfaceId;
    /**
     * Minus one until a target view is set; createEventData sends it as is.
     */
    public int targetTag = -1;
    public boolean keyboardVisible;
    public double keyboardHeight;
    public int duration;
    public Object pendingInsets;
    public final HashSet<Object> pendingAnimations = new HashSet<>();

    public KeyboardAnimationCallback(View view, J_2 context, int surfaceId) {
        this.view = view;
        this.context = context;
        this.surfaceId = surfaceId;
    }

    /** The keyboard height in dp above the navigation bar, from insets or the view's own. */
    public double getKeyboardHeight(WindowInsets insets) {
        // Falls back to the root insets, which are null while the view is detached, giving 0.
        WindowInsets current = insets != null ? insets : view.getRootWindowInsets();
        if (current == null) {
            return 0.0d;
        }
        int ime = current.getInsets(WindowInsets.Type.ime()).bottom;
        int navigation = current.getInsets(WindowInsets.Type.navigationBars()).bottom;
        // Example: ime bottom 960 px, navigation bar 120 px, density 3 gives 280 dp; a hidden
        // keyboard clamps to 0.
        return Math.max(ime - navigation, 0) / view.getResources().getDisplayMetrics().density;
    }

    public boolean isKeyboardVisible() {
        WindowInsets insets = view.getRootWindowInsets();
        return insets != null && insets.isVisible(WindowInsets.Type.ime());
    }

    /** Forgets the insets of an animation that ended. */
    public void resetState() {
        pendingInsets = null;
    }

    public WritableMap createEventData(double height) {
        WritableMap data = Arguments.createMap();
        data.putDouble("height", height);
        data.putDouble("duration", duration);
        data.putDouble("timestamp", System.currentTimeMillis());
        data.putDouble("target", targetTag);
        return data;
    }
}
