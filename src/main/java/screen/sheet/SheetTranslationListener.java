/*
 * Listens to a sheet animation that ends at a stored translation. At start it only writes
 * targetState into the behavior. At end it clears the controller's animator, applies the new
 * height and translation, asks the parent to lay out again, and tells the screen it has settled.
 */
package screen.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import screens.Screen;

public final class SheetTranslationListener extends AnimatorListenerAdapter {
    public final BottomSheetBehavior behavior;
    public final int targetState;
    public final float translationY;
    public final ScreenSheetController sheet;

    public SheetTranslationListener(BottomSheetBehavior behavior, int targetState, ScreenSheetController sheet, float translationY) {
        this.behavior = behavior;
        this.targetState = targetState;
        this.sheet = sheet;
        this.translationY = translationY;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.behavior.m = this.targetState;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.sheet.animator = null;
        // The height is applied only after the animation, so the screen keeps its old bounds while
        // it moves.
        ScreenSheetController.applyLayoutOffset(this.sheet.getScreen(), this.targetState);
        // Set after the layout change, so the stored translationY is the final offset of the
        // resized screen.
        this.sheet.getScreen().setTranslationY(this.translationY);
        Screen screen = this.sheet.getScreen();
        screen.getParent().requestLayout();
        // onSheetSettled comes last, after the height, translation and layout request have all
        // been issued.
        screen.onSheetSettled();
    }
}
