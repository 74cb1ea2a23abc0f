package holders;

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
}
