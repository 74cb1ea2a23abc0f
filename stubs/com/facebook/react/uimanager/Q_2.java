// Stands in for React Native's UIManagerHelper (obfuscated Q_2): i() gives the surface id of a view's context.
package com.facebook.react.uimanager;

import android.content.Context;

public final class Q_2 {
    private Q_2() {
    }

    public static int i(Context context) {
        return context instanceof ThemedReactContext ? ((ThemedReactContext) context).getSurfaceId() : -1;
    }
}
