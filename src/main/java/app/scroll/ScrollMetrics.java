/*
 * Exposes a ScrollState through the ScrollSource interface. Sizes come from its current layout
 * info, and offsets come from its anchor. Offsets are estimated as the anchor index times 500 plus
 * the anchor offset, not summed from real item sizes.
 */
package app.scroll;

import kotlin.Unit;

import app.camera.ScrollBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.foundation.MutationPriority;

import app.semantics.CollectionInfo;

import app.ui.dispatch.ScrollSource;

public final class ScrollMetrics implements ScrollSource {
    public final ScrollState state;

    public ScrollMetrics(ScrollState scrollState) {
        this.state = scrollState;
    }

    @Override
    public final int viewportSize() {
        ScrollState scrollState = this.state;
        coroutine.Orientation mainAxis = scrollState.layoutInfo().orientation;
        coroutine.Orientation orientation = coroutine.Orientation.Vertical;
        long packedSize = scrollState.layoutInfo().packedSize();
        // The packed size holds two 32-bit halves; a vertical layout reports the low half and any
        // other orientation reports the high half.
        return (int) (mainAxis == orientation ? packedSize & 4294967295L : packedSize >> 32);
    }

    @Override
    public final float scrollOffset() {
        ScrollState scrollState = this.state;
        // Index 3 with offset 40 gives 1540.
        return scrollState.anchor.index.getIntValue() * 500 + scrollState.anchor.offset.getIntValue();
    }

    @Override
    public final int visibleSize() {
        ScrollState scrollState = this.state;
        // The distance from viewport start to viewport end, e.g. -20 to 780 gives 800.
        return -scrollState.layoutInfo().viewportStart + scrollState.layoutInfo().viewportEnd;
    }

    @Override
    public final float maxScrollOffset() {
        ScrollState scrollState = this.state;
        int index = scrollState.anchor.index.getIntValue();
        int offset = scrollState.anchor.offset.getIntValue();
        // While forward scrolling is possible, the maximum is reported 100 beyond the current
        // offset; at the end it equals the current offset, so 1540 becomes 1640 or stays 1540.
        if (scrollState.canScrollForward()) {
            return (float) (index * 500 + offset) + 100;
        }
        return index * 500 + offset;
    }

    @Override
    public final CollectionInfo collectionInfo() {
        return new CollectionInfo(-1, -1);
    }

    @Override
    public final Object scrollToItem(int index, kotlin.coroutines.Continuation continuation) {
        ScrollState scrollState = this.state;
        scrollState.getClass();
        ScrollBlock scrollBlock = new ScrollBlock(scrollState, index, null);
        Object scroll = scrollState.scroll(MutationPriority.Default, scrollBlock, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // A suspended scroll passes COROUTINE_SUSPENDED straight back, and any other result is
        // replaced by Unit.
        if (scroll != coroutineSingletons) {
            scroll = unit;
        }
        if (scroll != coroutineSingletons) {
            return unit;
        }
        return scroll;
    }
}
