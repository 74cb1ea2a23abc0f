package app.anytype;

import app.typeinfo.RequestKey;

/**
 * A type to resolve a converter for: its key, and the converter once resolved.
 */
public final class ResolveRequest {
    public final RequestKey key;
    public Object converter;

    public ResolveRequest(RequestKey key, Object converter) {
        this.key = key;
        this.converter = converter;
    }
}
