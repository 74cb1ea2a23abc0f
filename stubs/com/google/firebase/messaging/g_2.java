// Stands in for androidx.appcompat's TintTypedArray (obfuscated as com.google.firebase.messaging.g_2): X is the wrapped TypedArray, t() recycles it.
package com.google.firebase.messaging;

import android.content.res.TypedArray;

public final class g_2 {
    public final TypedArray X;

    public g_2(TypedArray typedArray) {
        this.X = typedArray;
    }

    public void t() {
        this.X.recycle();
    }
}
