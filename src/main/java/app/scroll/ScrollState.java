package app.scroll;

import androidx.compose.runtime.MutableState;

import app.ui.dispatch.PrefetchScheduler;

/**
 * A lazy list's scroll state: its measured position (fixed, or held in positionState) and the
 * scheduler that prefetches its items.
 */
public final class ScrollState {
    /** Saves and restores a scroll state. */
    public static io.sentry.internal.debugmeta.c_2 debugMeta;

    public boolean usesFixedPosition;
    public ScrollPosition fixedPosition;
    public final MutableState positionState;
    public final PrefetchScheduler prefetcher;

    public ScrollState(MutableState positionState, PrefetchScheduler prefetcher) {
        this.positionState = positionState;
        this.prefetcher = prefetcher;
    }
}
