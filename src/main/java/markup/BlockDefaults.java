package markup;

import lists.ListMarker;

/**
 * Defaults shared by the block renderers.
 */
public final class BlockDefaults {
    public static final ListMarker defaultMarker = new ListMarker("-");

    private BlockDefaults() {
    }
}
