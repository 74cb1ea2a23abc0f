/*
 * Continuation for HashOwner.measure: it keeps the state label, the resumed result and values
 * saved across suspension, and on resume reenters measure with itself.
 */
package filehash;

import geometry.Digest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HashContinuation extends ContinuationImpl {
    public int label;
    public final HashOwner owner;
    public Object result;
    // Values saved across suspension points.
    public int savedFirstInt;
    public int savedSecondInt;
    public Digest savedDigest;
    public Object[] savedArgs;

    public HashContinuation(HashOwner hashOwner, ContinuationImpl completion) {
        super(completion);
        this.owner = hashOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the label so measure can recognise this continuation as
        // resuming, while the lower bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.measure(null, this);
    }
}
