/*
 * Positions a screen that behaves as a bottom sheet. It holds the screen weakly and measures how
 * much of its container is hidden at the bottom of the root view. From that it turns a requested
 * translation into one that also accounts for detent height and peek height. The sheet listeners
 * read and clear its animator and animating fields, and call applyLayoutOffset to resize the
 * screen.
 */
package screen.sheet;

import holders.Holder;

import fragments.FragmentHost;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import app.db.support.SupportUtils;

import transitions.TransitionListener;
import transitions.TransitionType;

import kotlin.ranges.RangesKt;

import java.lang.ref.WeakReference;

import screens.Screen;
import screens.ScreenFragment;

public final class ScreenSheetController {

    /**
     * A WeakReference does not keep the screen alive, which is why getScreen must check for a
     * cleared reference.
     */
    public final WeakReference screenRef;
    public ValueAnimator animator;

    public int peekHeight;

    public int bottomInset;

    public int sheetHeight;

    public boolean animating;
    public int state;
    /**
     * A single Rect reused by every updateBottomInset call.
     */
    public final Rect visibleRect = new Rect();

    public ScreenSheetController(Screen screen) {
        this.screenRef = new WeakReference(screen);
    }

    public final Screen getScreen() {
        Screen screen = (Screen) this.screenRef.get();
        if (screen == null) {
            // Thrown once the screen has been collected, so every caller of getScreen can fail
            // after the screen is destroyed.
            throw new IllegalStateException(
                "[RNScreens] Screen has been destroyed and shouldn't be the subject of any animations");
        }
        return screen;
    }

    public final void addAnimatorListeners(final AnimatorSet animator, final boolean appearing, final ScreenFragment fragment) {
        animator.addListener(
            new TransitionListener(
                fragment, new Holder(2, this.getScreen()), appearing ? TransitionType.ENTER : TransitionType.EXIT
            )
        );
        // The kind-0 listener sets animating and refreshes bottomInset at start, then clears
        // animating and calls onSheetSettled at end.
        animator.addListener(new SheetAnimationListener(0, this));
    }

    public final void updateBottomInset() {
        View container = getScreen().getContainer();
        // The measurement is skipped until the container is laid out with a positive height, so
        // bottomInset keeps its last value until then.
        if (container != null && container.isLaidOut() && container.getHeight() > 0) {
            Rect visibleRect = this.visibleRect;
            container.getGlobalVisibleRect(visibleRect);
            // Root height 2400 with a visible bottom of 2100 gives an inset of 300; the max keeps
            // it at 0 or more.
            this.bottomInset = Math.max(0, container.getRootView().getHeight() - visibleRect.bottom);
        }
    }

    public final void applyTranslation(float translationY) {
        Screen screen = this.getScreen();
        int maxOffset = Math.max(0, this.sheetHeight - this.bottomInset);
        float offset = 0.0F;
        // With no visible sheet height there is no offset, and the translation is applied
        // unchanged.
        if (maxOffset > 0) {
            FragmentHost fragment = this.getScreen().getFragment();
            WindowDimensions windowDimensions;
            Integer windowHeight;
            if (fragment != null && (windowDimensions = ((ScreenFragment) fragment).windowDimensions) != null) {
                windowHeight = windowDimensions.getWindowHeight();
            } else {
                windowHeight = null;
            }
            if (windowHeight == null) {
                throw new IllegalStateException(
                    "[RNScreens] Failed to find window height during bottom sheet behaviour configuration"
                );
            }

            int min;
            if (SupportUtils.usesContentWrapper(this.getScreen())) {
                View contentWrapper = this.getScreen().getContentWrapper();
                int wrapperHeight = contentWrapper != null ? contentWrapper.getHeight() : 0;
                // Content-wrapper screens use the window height minus the wrapper height, floored
                // at 0 and capped at maxOffset.
                min = Math.min(Math.max(windowHeight.intValue() - wrapperHeight, 0), maxOffset);
            } else {
                double detent = RangesKt.coerceIn(
                    this.getScreen().getSheetDetents().highest(), 0.0D, 1.0D);
                int maxDetentPixels = (int) (detent * windowHeight.intValue());
                // Otherwise the highest detent is clamped to 0..1. For example, window 2000 and
                // detent 0.5 give 1000 pixels, and min is min(1000, maxOffset).
                min = Math.min(windowHeight.intValue() - maxDetentPixels, maxOffset);
            }

            // The visible peek, peekHeight minus bottomInset, is subtracted, with a floor of 0.
            // For example, sheetHeight 1800 and inset 100 give maxOffset 1700 and min 1000; peek
            // 400 leaves 300, so offset is 700 and a request of 50 becomes -650.
            offset = Math.max(0.0F, (float) min - Math.max(0, this.peekHeight - this.bottomInset));
        }

        screen.setTranslationY(translationY - offset);
    }

    public static void applyLayoutOffset(Screen screen, int state) {
        int left = screen.getLeft();
        // Keeps the bottom edge and makes the screen exactly state pixels tall: bottom 2000 and
        // state 600 put the top at 1400.
        int top = screen.getBottom() - state;
        int right = screen.getRight();
        int bottom = screen.getBottom();
        screen.layout(left, top, right, bottom);
    }
}
