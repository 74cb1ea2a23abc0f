/*
 * Keeps one shared handler whose a method always throws, ClassCastException for non-null input,
 * and a static block that runs one r and f pair of A.b_2 calls from ProtoFieldTag(1) and 2.
 */
package app.db.support;

public final class ShortChainCastHandler2 implements Ia.d_2 {
    public static final ShortChainCastHandler2 INSTANCE = new ShortChainCastHandler2();

    static {
        Class<ProtoField> first = ProtoField.class;
        A.b_2.x(A.b_2.r(ProtoField.class, A.b_2.f(A.b_2.r(first, new ProtoFieldTag(1)), 2)));
    }

    @Override // Ia.d_2
    public final void a(Object value, Object encoderContext) {
        if (value == null) {
            Ia.e_2 context = (Ia.e_2) encoderContext;
            throw null;
        }
        // Any non-null value fails the cast.
        throw new ClassCastException();
    }
}
