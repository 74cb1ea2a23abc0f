// Stands in for react-native-screens' Screen: one native screen, its container, fragment, content wrapper and sheet detents.
package screens;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import fragments.FragmentHost;

public class Screen extends FrameLayout {
    public View container;
    public FragmentHost fragment;
    public View contentWrapper;
    /** Without the sheetAllowedDetents prop a sheet has one detent, the full height. */
    public SheetDetents sheetDetents = new SheetDetents(java.util.Collections.singletonList(1.0));
    /** How many times the sheet came to rest; each one is reported to JS in the library. */
    public int sheetSettledCount;
    /** "push", or "formSheet" for a bottom sheet; set by the RNSScreen props. */
    public String stackPresentation = "push";
    public int sheetInitialDetent;
    public com.google.android.material.bottomsheet.BottomSheetBehavior sheetBehavior;
    public screen.sheet.ScreenSheetController sheetController;

    public Screen(Context context) {
        super(context);
    }

    /** The first child React mounts is the content a fit-to-contents sheet takes its height from, also when it comes after the sheet is presented. */
    @Override
    public void onViewAdded(View child) {
        this.contentWrapper = getChildAt(0);
        if (this.container instanceof ScreenStack) ((ScreenStack) this.container).onSheetContentAdded(this);
    }

    public View getContainer() {
        return this.container;
    }

    public FragmentHost getFragment() {
        return this.fragment;
    }

    public View getContentWrapper() {
        return this.contentWrapper;
    }

    public SheetDetents getSheetDetents() {
        return this.sheetDetents;
    }

    public void onSheetSettled() {
        this.sheetSettledCount++;
    }
}
