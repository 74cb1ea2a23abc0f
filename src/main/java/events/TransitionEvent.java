/*
 * A ScreenEvent whose names come from the caller and whose payload is the empty map inherited from
 * ScreenEvent.
 */
package events;

import callbacks.IndexedCallback;

import dispatch.IndexedHandler;

import lifecycle.IndexedObserver;

import app.bridge3.ModuleHelper;

import transitions.IndexedAction;

public final class TransitionEvent extends ScreenEvent {

    /**
     * Shared instances built once when the class loads; what their numeric arguments select is
     * decided inside those classes.
     */
    public static final IndexedCallback appearEvent = new IndexedCallback(5);
    public static final IndexedHandler disappearEvent = new IndexedHandler(5);
    public static final ModuleHelper willAppearEvent = new ModuleHelper(5);
    public static final IndexedObserver willDisappearEvent = new IndexedObserver(5);
    public static final IndexedAction transitionCompleteEvent = new IndexedAction(6);

    public TransitionEvent(String str, int i6, int i7, String str2) {
        super(str, i6, i7, str2);
    }
}
