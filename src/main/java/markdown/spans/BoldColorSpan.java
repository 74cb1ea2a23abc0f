/*
 * Foreground-color span for bold text, with its own class so it can be looked up separately.
 */
package markdown.spans;

import android.text.style.ForegroundColorSpan;

import spancore.MarkdownSpan;

public final class BoldColorSpan extends ForegroundColorSpan implements MarkdownSpan {
    public BoldColorSpan(int color) {
        super(color);
    }
}
