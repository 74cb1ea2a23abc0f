package Ti;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound function reference; y is its receiver.
 */
public abstract class h_2 extends FunctionReferenceImpl {
    public final Object y;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int flags2) {
        super(arity, receiver, owner, name, signature, flags);
        this.y = receiver;
    }
}
