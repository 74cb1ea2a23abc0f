package shared;

import app.richtext.StyleCacheSpan;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import spoiler.SpoilerOverlayDrawer;

/**
 * Runs when a spoiler span's reveal animation ends: the span is marked revealed, no longer
 * animating, and onRevealed runs.
 */
public final class SpoilerRevealAction implements Function0<Unit> {
    public final StyleCacheSpan span;
    public final SpoilerOverlayDrawer drawer;
    public final Function0<Unit> onRevealed;
    public final int kind;

    public SpoilerRevealAction(StyleCacheSpan span, SpoilerOverlayDrawer drawer, Function0<Unit> onRevealed, int kind) {
        this.span = span;
        this.drawer = drawer;
        this.onRevealed = onRevealed;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        span.hasItalic = false;
        span.hasBold = true;
        onRevealed.invoke();
        return Unit.INSTANCE;
    }
}
