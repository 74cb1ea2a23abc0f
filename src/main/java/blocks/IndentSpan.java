package blocks;

import android.text.style.LeadingMarginSpan;

import spancore.MarkdownSpan;

/**
 * Indents every line of a block by indent pixels.
 */
public final class IndentSpan extends LeadingMarginSpan.Standard implements MarkdownSpan {
    public IndentSpan(int indent) {
        super(indent);
    }
}
