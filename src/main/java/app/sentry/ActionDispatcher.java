/*
 * Adapts the diagnostics switch to a one-argument function over an Object array. Kind 0 passes the
 * Boolean in the first slot to Diagnostics.setEnabled and returns its result, while any other kind
 * ignores the array's contents and returns Diagnostics.isEnabled().
 */
package app.sentry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final int kind;

    public ActionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            Intrinsics.checkNotNullParameter((Object[]) obj, "");
            return Diagnostics.isEnabled();
        }
        Object[] deps = (Object[]) obj;
        Intrinsics.checkNotNullParameter(deps, "<destruct>");
        // A first slot that is not a Boolean throws ClassCastException, and a null first slot
        // throws NullPointerException on unboxing.
        boolean isDev = ((Boolean) deps[0]).booleanValue();
        return Diagnostics.INSTANCE.setEnabled(isDev);
    }
}
