/*
 * Wraps a TypeRef in a new TypeRequest on each call, with no caching.
 */
package app.types;

import app.typeinfo.TypeRequest;

import reflection.TypeRef;

/**
 * Builds type requests.
 */
public final class TypeRequests {
    private TypeRequests() {
    }

    public static TypeRequest of(TypeRef type) {
        return new TypeRequest(type);
    }
}
