/*
 * Foreground-color span for links, with its own class so it can be looked up separately.
 */
package markdown.spans;

import android.text.style.ForegroundColorSpan;

import spancore.MarkdownSpan;

public final class LinkColorSpan extends ForegroundColorSpan implements MarkdownSpan {
    public LinkColorSpan(int color) {
        super(color);
    }
}
