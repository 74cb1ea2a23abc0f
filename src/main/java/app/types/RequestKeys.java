package app.types;

import app.typeinfo.RequestKey;
import app.typeinfo.TypeRequest;

import kotlin.reflect.KType;

/**
 * Keys built from a Kotlin type when no descriptor gives one; their value kind is unknown.
 */
public final class RequestKeys {
    private RequestKeys() {
    }

    public static RequestKey fallback(KType type) {
        return new RequestKey(new TypeRequest(type), null);
    }
}
