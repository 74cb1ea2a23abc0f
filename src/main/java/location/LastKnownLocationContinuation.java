/*
 * Keeps the state of a suspended LocationModule.fetchLastKnownLocation call: its label, its result
 * and an options slot. invokeSuspend stores the result, sets the label's top bit and re-enters
 * fetchLastKnownLocation with null options and this object.
 */
package location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import expo.modules.location.records.LocationLastKnownOptions;

public final class LastKnownLocationContinuation extends ContinuationImpl {
public int label;
public LocationLastKnownOptions options;
public Object result;
public final LocationModule module;

public LastKnownLocationContinuation(LocationModule module, ContinuationImpl completion) {
super(completion);
this.module = module;
}

@Override
public final Object invokeSuspend(Object result) {
this.result = result;
this.label |= Integer.MIN_VALUE;
return LocationModule.fetchLastKnownLocation(this.module, null, this);
}
}
