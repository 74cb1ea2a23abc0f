// Stands in for Material's BottomSheetBehavior with its obfuscated members: m the sheet's state, Y the sheet view, T(state) sets the state.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class BottomSheetBehavior {
    public int m;
    public WeakReference<View> Y;

    public void T(int state) {
        this.m = state;
    }
}
