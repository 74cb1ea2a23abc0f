package kinds;

import Fh.D0_2;
import kotlinx.serialization.KSerializer;

/**
 * The element serializer of a resource's scope logs.
 */
public final class DoubleKind {
    public static final KSerializer INSTANCE = D0_2.SERIALIZER;

    private DoubleKind() {
    }
}
