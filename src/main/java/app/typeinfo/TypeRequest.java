package app.typeinfo;

/**
 * The declared type a converter is requested for.
 */
public final class TypeRequest {
    public final Object type;

    public TypeRequest(Object type) {
        this.type = type;
    }
}
