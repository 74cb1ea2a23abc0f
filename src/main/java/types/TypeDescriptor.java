package types;

/**
 * A described type: its reference, whether it takes null, and an optional detail.
 */
public final class TypeDescriptor {
    public final TypeRef ref;
    public final boolean nullable;
    public final Object detail;

    public TypeDescriptor(TypeRef ref, boolean nullable, Object detail) {
        this.ref = ref;
        this.nullable = nullable;
        this.detail = detail;
    }
}
