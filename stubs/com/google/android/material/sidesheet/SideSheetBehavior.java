// Stands in for Material's SideSheetBehavior with its obfuscated members: p the sheet view, x(state) sets the state, z(view, state, animate) settles the view at it.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public int state;
    public WeakReference<View> p;

    public void x(int state) {
        this.state = state;
    }

    /** Settles view at state; animate is ignored. */
    public void z(View view, int state, boolean animate) {
        this.state = state;
    }
}
