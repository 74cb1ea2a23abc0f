package kinds;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.KSerializer;

/**
 * The serializer of any JSON value.
 */
public final class AnyKind {
    public static final KSerializer INSTANCE = JsonElement.Companion.serializer();

    private AnyKind() {
    }
}
