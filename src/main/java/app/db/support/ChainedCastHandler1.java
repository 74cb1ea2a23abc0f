/*
 * Holds one shared handler whose a method throws for every input. Its static block nests A.b_2 r
 * and f calls on ProtoField.class, starting from a ProtoFieldTag of 1 and passing 2, 3 and 4
 * outward, then hands the result to x.
 */
package app.db.support;

public final class ChainedCastHandler1 implements Ia.d_2 {
    public static final ChainedCastHandler1 INSTANCE = new ChainedCastHandler1();

    static {
        Class<ProtoField> first = ProtoField.class;
        Class<ProtoField> second = ProtoField.class;
        Class<ProtoField> third = ProtoField.class;
        A.b_2.x(A.b_2.r(ProtoField.class, A.b_2.f(A.b_2.r(third, A.b_2.f(A.b_2.r(second, A.b_2.f(A.b_2.r(first, new ProtoFieldTag(1)), 2)), 3)), 4)));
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
