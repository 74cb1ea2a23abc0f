// Stands in for react-native-screens' ScreenStack: shows its screens; a form-sheet screen slides up to its detent (or its content's height) as a bottom sheet, moves between detents, is lifted over a bottom inset, and slides away when the user dismisses it.
package screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;

import java.lang.ref.WeakReference;

import app.db.support.SupportUtils;
import holders.Holder;
import screen.sheet.ScreenSheetController;
import screen.sheet.SheetSettleListener;
import screen.sheet.SheetTranslationListener;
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
        screen.container = this;
        ScreenSheetController controller = new ScreenSheetController(screen);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.Y = new WeakReference<>(screen);
        screen.sheetController = controller;
        screen.sheetBehavior = behavior;
        int height = SupportUtils.usesContentWrapper(screen) ? contentHeight(screen, windowHeight) : detentHeight(screen, screen.sheetInitialDetent, windowHeight);
        controller.sheetHeight = height;
        controller.peekHeight = height;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(screen, View.TRANSLATION_Y, height, 0f));
        set.setDuration(SHEET_ANIMATION_MS);
        controller.addAnimatorListeners(set, true, fragment);
        set.addListener(new SheetSettleListener(behavior, height, controller));
        set.start();
    }

    /** A fit-to-contents sheet is as tall as its content, at most the window; without content (not mounted yet) 0. */
    private int contentHeight(Screen screen, int windowHeight) {
        screen.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(windowHeight, MeasureSpec.AT_MOST));
        View content = screen.getContentWrapper();
        return content != null ? Math.min(content.getMeasuredHeight(), windowHeight) : 0;
    }

    /** The content of a presented fit-to-contents sheet arrived: the sheet takes its height. */
    void onSheetContentAdded(Screen screen) {
        if (screen.sheetController == null || !SupportUtils.usesContentWrapper(screen)) return;
        int height = contentHeight(screen, ((ScreenFragment) screen.fragment).windowDimensions.getWindowHeight());
        screen.sheetController.sheetHeight = height;
        screen.sheetController.peekHeight = height;
        screen.sheetBehavior.T(height);
        requestLayout();
    }

    private static int detentHeight(Screen screen, int index, int windowHeight) {
        return (int) (Math.max(0.0, Math.min(1.0, screen.getSheetDetents().values.get(index))) * windowHeight);
    }

    /** The user's drag reached the detent at index: the sheet moves there and tells JS where it settled. */
    public void onSheetDetentChanged(Screen screen, int index) {
        int height = detentHeight(screen, index, ((ScreenFragment) screen.fragment).windowDimensions.getWindowHeight());
        float translationY = screen.getTranslationY();
        screen.sheetController.peekHeight = height;
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(screen, View.TRANSLATION_Y, translationY, translationY + screen.sheetBehavior.m - height));
        set.setDuration(SHEET_ANIMATION_MS);
        set.addListener(new SheetTranslationListener(screen.sheetBehavior, height, screen.sheetController, translationY));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                UIManagerHelper.f((ReactContext) getContext()).dispatchEvent(new SheetDetentChangedEvent(UIManagerHelper.getSurfaceId(getContext()), screen.getId(), index));
            }
        });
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

    /** A sheet keeps the height of its state (the detent it rests at) at the bottom of the stack, lifted when the bottom inset changes. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Screen && ((Screen) child).sheetBehavior != null) {
                child.layout(0, bottom - top - ((Screen) child).sheetBehavior.m, right - left, bottom - top);
                ScreenSheetController controller = ((Screen) child).sheetController;
                int inset = controller.bottomInset;
                controller.updateBottomInset();
                if (controller.bottomInset != inset) {
                    controller.applyTranslation(-controller.bottomInset);
                }
            }
        }
    }
}
