package types;

/**
 * A reference to a type: its kind and its class.
 */
public final class TypeRef {
    public final int kind;
    public final Class type;

    public TypeRef(int kind, Class type) {
        this.kind = kind;
        this.type = type;
    }
}
