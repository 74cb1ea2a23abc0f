/*
 * Wraps children in a FrameLayout that, while a long-press callback is set, tracks each gesture
 * itself, reporting press start and end through PressEvents and feeding every event to a
 * GestureDetector. cancelTouchAndInvoke sets longPressTriggered, sends the children a cancel and
 * runs the callback, after which the layout swallows the rest of that gesture. pressPending keeps
 * onPressEnd to at most once per gesture.
 */
package com.jalderix.nitro.cherrystudio.ui;

import callback.DismissCallback;

import touch.PressEvents;

import gestures.LongPressGestureListener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;

public final class TouchInterceptFrameLayout extends FrameLayout {
    public final GestureDetector gestureDetector;
    public DismissCallback longPressCallback;
    public boolean longPressTriggered;
    public boolean pressPending;

    public TouchInterceptFrameLayout(ThemedReactContext context) {
        super(context);
        this.gestureDetector = new GestureDetector(context, new LongPressGestureListener(2, this));
    }

    // Marks the gesture as handled, cancels the children's touch sequence and runs the callback.
    public static final void cancelTouchAndInvoke(TouchInterceptFrameLayout touchInterceptFrameLayout, MotionEvent motionEvent, DismissCallback callback) {
        touchInterceptFrameLayout.longPressTriggered = true;
        // A copy is cancelled so the caller's event stays unchanged, and recycle returns that copy
        // to the pool.
        MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
        // Children abort their pending press handling on the cancel.
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        touchInterceptFrameLayout.superDispatchTouchEvent(cancelEvent);
        cancelEvent.recycle();
        callback.invoke();
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no callback set, touches go straight to the children and no press events are
        // reported.
        if (this.longPressCallback == null) {
            return super.dispatchTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.longPressTriggered = false;
            this.pressPending = true;
            PressEvents.onPressStart(this, event);
        }
        this.gestureDetector.onTouchEvent(event);
        // Once triggered, each event through the end of the gesture is consumed and never reaches
        // the children, which have already received a cancel.
        if (this.longPressTriggered) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // On the final UP or CANCEL the flag is reset, and the press end is reported only
                // if pressPending is still set.
                this.longPressTriggered = false;
                if (this.pressPending) {
                    this.pressPending = false;
                    PressEvents.onPressEnd(this, event);
                    return true;
                }
            }
            return true;
        }
        boolean handled = super.dispatchTouchEvent(event);
        if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && this.pressPending) {
            this.pressPending = false;
            PressEvents.onPressEnd(this, event);
        }
        return handled;
    }

    // Dispatches to the children without going through the interception above.
    private boolean superDispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }
}
