/*
 * Underline span used only for links, kept apart from plain underline marks.
 */
package markdown.spans;

import android.text.style.UnderlineSpan;

import spancore.MarkdownSpan;

public final class LinkUnderlineSpan extends UnderlineSpan implements MarkdownSpan {
}
