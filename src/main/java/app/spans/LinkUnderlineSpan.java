/*
 * An UnderlineSpan subtype with no added behavior; instanceof checks can tell it apart.
 */
package app.spans;

import android.text.style.UnderlineSpan;

public final class LinkUnderlineSpan extends UnderlineSpan {
}
