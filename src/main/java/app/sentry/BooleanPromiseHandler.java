/*
 * Handles an asynchronous call by turning diagnostics on or off from the Boolean in the first
 * argument slot, then resolving the promise with null.
 */
package app.sentry;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import expo.modules.kotlin.Promise;

public final class BooleanPromiseHandler implements Function2 {
    @Override
    public final Object invoke(Object value, Object promise) {
        Object[] capEnvs = (Object[]) value;
        Promise ps = (Promise) promise;
        Intrinsics.checkNotNullParameter(capEnvs, "<unused var>");
        Intrinsics.checkNotNullParameter(ps, "promise");
        Diagnostics.INSTANCE.setEnabled(((Boolean) capEnvs[0]).booleanValue());
        // Resolution comes only after setEnabled returns, so if it throws, this method never
        // resolves the promise.
        ps.resolve(null);

        return Unit.INSTANCE;
    }
}
