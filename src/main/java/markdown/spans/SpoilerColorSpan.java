package markdown.spans;

import android.text.style.ForegroundColorSpan;

import spancore.MarkdownSpan;

/**
 * Foreground-color span for spoiler text, with its own class so it can be looked up separately.
 */
public final class SpoilerColorSpan extends ForegroundColorSpan implements MarkdownSpan {
    public SpoilerColorSpan(int color) {
        super(color);
    }
}
