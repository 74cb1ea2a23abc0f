/*
 * A LayoutInfo with zero width and height, an empty item map and a dispose that does nothing;
 * ScrollDefaults uses it as the layout of its placeholder position.
 */
package app.scroll;

import kotlin.collections.MapsKt;
import app.measure.LayoutInfo;

import java.util.Map;

public final class EmptyLayoutInfo implements LayoutInfo {
    @Override
    public final void dispose() {
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final Map getItems() {
        return MapsKt.emptyMap();
    }

    @Override
    public final int getWidth() {
        return 0;
    }
}
