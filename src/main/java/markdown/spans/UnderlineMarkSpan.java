/*
 * Underline span with the markdown span marker, kept apart from the link underline.
 */
package markdown.spans;

import android.text.style.UnderlineSpan;

import spancore.MarkdownSpan;

public final class UnderlineMarkSpan extends UnderlineSpan implements MarkdownSpan {}
