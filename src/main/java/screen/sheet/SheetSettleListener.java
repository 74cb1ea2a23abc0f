/*
 * Listens to one sheet-settling animation. At start it writes targetState into the behavior and
 * resizes the screen to targetState pixels through applyLayoutOffset. At end it clears the
 * controller's animator, asks the parent to lay out again, and tells the screen it has settled.
 */
package screen.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import screens.Screen;

public final class SheetSettleListener extends AnimatorListenerAdapter {
    public final BottomSheetBehavior behavior;
    public final int targetState;
    public final ScreenSheetController sheet;

    public SheetSettleListener(BottomSheetBehavior behavior, int targetState, ScreenSheetController sheet) {
        this.behavior = behavior;
        this.targetState = targetState;
        this.sheet = sheet;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.behavior.m = this.targetState;
        // Here the new height is applied at start, before any frame runs; SheetTranslationListener
        // applies it only at end.
        ScreenSheetController.applyLayoutOffset(this.sheet.getScreen(), this.targetState);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Clearing the animator first lets the settle callback below find no animator still
        // attached to the controller.
        this.sheet.animator = null;
        Screen screen = this.sheet.getScreen();
        screen.getParent().requestLayout();
        screen.onSheetSettled();
    }
}
