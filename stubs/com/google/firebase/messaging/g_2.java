// Stands in for an R8-shared class under the short name com.google.firebase.messaging.g_2: androidx.appcompat's TintTypedArray (X is the wrapped TypedArray, t() recycles it), and a lazy Java type resolver of its owner.
package com.google.firebase.messaging;

import android.content.res.TypedArray;

public final class g_2 {
    public final TypedArray X;
    public final Object owner;
    public final vj.f_2 resolver;

    public g_2(TypedArray typedArray) {
        this.X = typedArray;
        this.owner = null;
        this.resolver = null;
    }

    public g_2(Object owner, vj.f_2 resolver) {
        this.X = null;
        this.owner = owner;
        this.resolver = resolver;
    }

    public void t() {
        this.X.recycle();
    }
}
