package kinds;

import Fh.OTScopeLogs;
import kotlinx.serialization.KSerializer;

/**
 * The element serializer of a resource's scope logs.
 */
public final class DoubleKind {
    public static final KSerializer INSTANCE = OTScopeLogs.SERIALIZER;

    private DoubleKind() {
    }
}
