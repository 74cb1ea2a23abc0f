package holders;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;

import events.DismissEvent;
import events.ScreenEvent;
import events.TransitionEvent;
import screens.Screen;

/**
 * Holds a screen for the callbacks of one kind; kind 2 sends the screen's transition events.
 */
public final class Holder {
    public final int kind;
    public final Screen screen;

    public Holder(int kind, Screen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    /** Sends the screen event that the companion names for this screen; a screen outside React sends none. */
    public void dispatch(m5.A_2 companion) {
        Context context = screen.getContext();
        dispatch(new TransitionEvent(companion.getEventName(), UIManagerHelper.getSurfaceId(context), screen.getId(), companion.h()));
    }

    public void dispatchOnDismissed(boolean nativeDismiss) {
        dispatch(new DismissEvent(UIManagerHelper.getSurfaceId(screen.getContext()), screen.getId(), nativeDismiss));
    }

    private void dispatch(ScreenEvent event) {
        if (screen.getContext() instanceof ReactContext) {
            UIManagerHelper.f((ReactContext) screen.getContext()).dispatchEvent(event);
        }
    }
}
