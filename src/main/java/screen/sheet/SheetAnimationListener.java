/*
 * Runs one of several animator callbacks, with kind choosing both how field is cast and what each
 * callback does. Kind 0 drives ScreenSheetController: animating goes true and the inset is
 * refreshed at start, false on cancel, and false plus onSheetSettled at end. The other kinds act
 * on a bottom or side sheet behavior, a focus ring drawable, an action bar overlay, a sheet
 * holder, a transitioner, a math mode or a tinted view. A kind without a case for a callback falls
 * to the adapter's empty implementation.
 */
package screen.sheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import sheets.SheetHolder;

import motion.Transitioner;

import modes.MathMode;

import tinting.TintedView;

import tints.TintEntry;

public final class SheetAnimationListener extends AnimatorListenerAdapter {
    /**
     * Its runtime type must match kind, because each case casts it without checking.
     */
    public final Object field;
    public final int kind;

    public SheetAnimationListener(int kind, Object field) {
        this.kind = kind;
        this.field = field;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ScreenSheetController screenSheetController = (ScreenSheetController) this.field;
                screenSheetController.animating = true;
                // The inset is measured when the animation starts, so later translations use the
                // current visible area.
                screenSheetController.updateBottomInset();
                return;
            case 1:
            case 3:
            case 4:
            case 6:
            case 7:
            default:
                super.onAnimationStart(animator);
                return;
            case 2:
                super.onAnimationStart(animator);
                return;
            case 5:
                super.onAnimationStart(animator);
                return;
            case 8:
                TintedView tintedView = (TintedView) this.field;
                // The loop runs over a copy of entries, so entries changing during apply cannot
                // break the iteration.
                for (TintEntry tintEntry : new ArrayList<TintEntry>(tintedView.entries)) {
                    tintEntry.apply(tintedView);
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((ScreenSheetController) this.field).animating = false;
                return;
            case 1:
            case 3:
            case 4:
            case 6:
            case 7:
            default:
                super.onAnimationCancel(animator);
                return;
            case 2:
                super.onAnimationCancel(animator);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) this.field;
                // After the field is set, invalidateSelf makes the drawable redraw with the new
                // value.
                focusRingDrawable.t0 = 1.0F;
                focusRingDrawable.invalidateSelf();
                return;
            case 5:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.field;
                // Cancel and end both run the same reset for this kind, so both ways out of the
                // animation leave the layout in the same state.
                actionBarOverlayLayout.I0 = null;
                actionBarOverlayLayout.v0 = false;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ScreenSheetController screenSheetController = (ScreenSheetController) this.field;
                screenSheetController.animating = false;
                // The flag is cleared before onSheetSettled runs, so code it calls sees the sheet
                // as no longer animating.
                screenSheetController.getScreen().onSheetSettled();
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.field;
                bottomSheetBehavior.T(5);
                Reference weakReference = bottomSheetBehavior.Y;
                // Layout is requested only when both the reference and its referent are non-null;
                // otherwise nothing more happens.
                if (weakReference != null) {
                    if (weakReference.get() != null) {
                        bottomSheetBehavior.Y.get().requestLayout();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                return;
            case 3:
                SheetHolder sheetHolder = (SheetHolder) this.field;
                sheetHolder.view.setTranslationY(0.0F);
                // Both the view's own translation and the holder's sheet translation go back to 0
                // at the end.
                sheetHolder.setSheetTranslation(0.0F);
                return;
            case 4:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.field;
                sideSheetBehavior.x(5);
                Reference weakReference2 = sideSheetBehavior.p;
                if (weakReference2 != null) {
                    if (weakReference2.get() != null) {
                        sideSheetBehavior.p.get().requestLayout();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.field;
                actionBarOverlayLayout.I0 = null;
                actionBarOverlayLayout.v0 = false;
                return;
            case 6:
                Transitioner transitioner = (Transitioner) this.field;
                transitioner.reset();
                // After a reset, the same animator is started again, so this listener runs again
                // each time that animation ends.
                transitioner.animator.start();
                return;
            case 7:
                ((MathMode) this.field).finish();
                // Removing itself after finish stops an animator that is run again from calling
                // finish a second time.
                animator.removeListener(this);
                return;
            case 8:
                TintedView tintedView = (TintedView) this.field;
                for (TintEntry tintEntry : new ArrayList<TintEntry>(tintedView.entries)) {
                    ColorStateList colorStateList = tintEntry.target.tintList;
                    if (colorStateList != null) {
                        // Entries are applied in order, so the last entry with a non-null tint
                        // list decides the final tint.
                        tintedView.setTintList(colorStateList);
                    }
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
