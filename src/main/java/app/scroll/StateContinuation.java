/*
 * Resumes ScrollState.scroll after it suspends: invokeSuspend stores the result, sets the sign bit
 * of signFlags and calls scroll again with null arguments and this object, so the resumed call
 * relies on the state kept here.
 */
package app.scroll;

import app.coroutines.jvm.ContinuationBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.foundation.MutationPriority;

public final class StateContinuation extends ContinuationBase {
    public Object result;
    public int signFlags;
    public MutationPriority dispatcher;
    public ContinuationImpl delegate;
    public final ScrollState owner;

    public StateContinuation(ScrollState owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.signFlags |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
