// Stands in for a Material drawable with an animated fraction (obfuscated field t0).
package com.google.android.material.focus;

import android.graphics.drawable.ColorDrawable;

public class FocusRingDrawable extends ColorDrawable {
    public float t0;
}
