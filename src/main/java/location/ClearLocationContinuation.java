/*
 * Keeps the state of a suspended LocationModule.clearLocation call, which is its label and last
 * resumed result. invokeSuspend stores the result, sets the label's top bit and calls
 * clearLocation again with this object.
 */
package location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import errors.ModuleException;

public final class ClearLocationContinuation extends ContinuationImpl {
public int label;
public Object result;
public final LocationModule module;

public ClearLocationContinuation(LocationModule module, ContinuationImpl completion) {
super(completion);
this.module = module;
}

@Override
public final Object invokeSuspend(Object result) throws ModuleException {
this.result = result;
this.label |= Integer.MIN_VALUE;
return LocationModule.clearLocation(this.module, this);
}
}
