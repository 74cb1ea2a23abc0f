package markdown.spans;

import android.text.style.BackgroundColorSpan;

import spancore.MarkdownSpan;

/**
 * Background-color span for spoilers, with its own class so it can be looked up separately.
 */
public final class SpoilerBackgroundSpan extends BackgroundColorSpan implements MarkdownSpan {
    public SpoilerBackgroundSpan(int color) {
        super(color);
    }
}
