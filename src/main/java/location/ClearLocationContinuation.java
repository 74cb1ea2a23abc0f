package location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import errors.ModuleException;

/**
 * Continuation for clearLocation; setting the sign bit of label marks the call as resumed.
 */
public final class ClearLocationContinuation extends ContinuationImpl {
public int label;
public Object result;
public final MathMode mathMode;

public ClearLocationContinuation(MathMode mathMode, ContinuationImpl completion) {
super(completion);
this.mathMode = mathMode;
}

@Override
public final Object invokeSuspend(Object result) throws ModuleException {
this.result = result;
this.label |= Integer.MIN_VALUE;
return MathMode.clearLocation(this.mathMode, this);
}
}
