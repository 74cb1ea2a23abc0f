/*
 * Holds one shared handler whose a method throws for every input, either NullPointerException for
 * null or ClassCastException otherwise, and runs a deep A.b_2 call chain on ProtoField.class when
 * the class loads.
 */
package app.db.support;

public final class ChainedCastHandler2 implements Ia.d_2 {
    public static final ChainedCastHandler2 INSTANCE = new ChainedCastHandler2();

    static {
        Class<ProtoField> first = ProtoField.class;
        Class<ProtoField> second = ProtoField.class;
        Class<ProtoField> third = ProtoField.class;
        Class<ProtoField> fourth = ProtoField.class;
        Class<ProtoField> fifth = ProtoField.class;
        Class<ProtoField> sixth = ProtoField.class;
        Class<ProtoField> seventh = ProtoField.class;
        // Read the chain from the inside out: r on first wraps ProtoFieldTag(1) and f adds 2. Each
        // further r and f pair adds the next number, up to 8, and the outermost r takes
        // ProtoField.class before x.
        A.b_2.x(A.b_2.r(ProtoField.class,
                A.b_2.f(A.b_2.r(seventh,
                A.b_2.f(A.b_2.r(sixth,
                A.b_2.f(A.b_2.r(fifth,
                A.b_2.f(A.b_2.r(fourth, A.b_2.f(A.b_2.r(third, A.b_2.f(A.b_2.r(second, A.b_2.f(A.b_2.r(first, new ProtoFieldTag(1)), 2)), 3)), 4)),
                5)), 6)), 7)), 8)));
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
