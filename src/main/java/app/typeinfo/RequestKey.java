package app.typeinfo;

import app.runtime.ValueKind;

/**
 * A converter's key: the requested type and the kind of value it converts, null when unknown.
 */
public final class RequestKey {
    public final TypeRequest request;
    public final ValueKind kind;

    public RequestKey(TypeRequest request, ValueKind kind) {
        this.request = request;
        this.kind = kind;
    }
}
