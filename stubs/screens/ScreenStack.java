// Stands in for react-native-screens' ScreenStack: shows its screens; a form-sheet screen slides up to its detent as a bottom sheet, and slides away when the user dismisses it.
package screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

import holders.Holder;
import screen.sheet.ScreenSheetController;
import screen.sheet.SheetSettleListener;
import screen.sheet.WindowDimensions;

public class ScreenStack extends FrameLayout {
    public static final long SHEET_ANIMATION_MS = 300;

    public ScreenStack(Context context) {
        super(context);
    }

    /** Adds the screen; a form sheet is presented at once. */
    public void addScreen(Screen screen, int index) {
        addView(screen, index);
        if ("formSheet".equals(screen.stackPresentation)) {
            present(screen);
        }
    }

    private void present(Screen screen) {
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        ScreenFragment fragment = new ScreenFragment(new WindowDimensions(windowHeight));
        screen.fragment = fragment;
        ScreenSheetController controller = new ScreenSheetController(screen);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.Y = new WeakReference<>(screen);
        screen.sheetController = controller;
        screen.sheetBehavior = behavior;
        double detent = Math.max(0.0, Math.min(1.0, screen.getSheetDetents().values.get(screen.sheetInitialDetent)));
        int height = (int) (detent * windowHeight);
        controller.sheetHeight = height;
        controller.peekHeight = height;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(screen, View.TRANSLATION_Y, height, 0f));
        set.setDuration(SHEET_ANIMATION_MS);
        controller.addAnimatorListeners(set, true, fragment);
        set.addListener(new SheetSettleListener(behavior, height, controller));
        set.start();
    }

    /** The sheet's hidden state, reached by the user's drag: the sheet slides down and is dismissed. */
    public void onSheetHidden(Screen screen) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(screen, View.TRANSLATION_Y, 0f, screen.getHeight()));
        set.setDuration(SHEET_ANIMATION_MS);
        screen.sheetController.addAnimatorListeners(set, false, (ScreenFragment) screen.fragment);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(screen);
                new Holder(2, screen).dispatchOnDismissed(true);
            }
        });
        set.start();
    }

    /** A sheet keeps the height of its state (the detent it rests at) at the bottom of the stack. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Screen && ((Screen) child).sheetBehavior != null && ((Screen) child).sheetBehavior.m > 0) {
                child.layout(0, bottom - top - ((Screen) child).sheetBehavior.m, right - left, bottom - top);
            }
        }
    }
}
