/*
 * Maps an inline markup index to its inline type and to the Android spans that render it.
 * createSpans reads colors and flags from the shared Style, and links take their look from the
 * first style rule whose pattern matches the URL. getSpanClasses lists, for the same index, every
 * class createSpans can emit.
 */
package markdown.spans;

import kotlin.collections.CollectionsKt;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import java.util.List;

import markup.InlineRange;
import markup.InlineType;
import markup.Style;
import markup.StyleRule;
import kotlin.text.Regex;

public final class InlineStyle {

    /**
     * Selects the branch in every switch here: 0 bold, 1 italic, 2 link, 3 spoiler, 4
     * strikethrough, 5 underline.
     */
    public final int index;

    public final InlineType kind;

    /**
     * One config per instance, returned for every index by getMergingConfig.
     */
    public final StyleMergingConfig mergingConfig = new StyleMergingConfig();

    // Unknown indices fall back to BOLD as their type
    public InlineStyle(final int index) {
        this.index = index;
        this.kind = switch (index) {
            case 1 -> InlineType.ITALIC;
            case 2 -> InlineType.LINK;
            case 3 -> InlineType.SPOILER;
            case 4 -> InlineType.STRIKETHROUGH;
            case 5 -> InlineType.UNDERLINE;
            default -> InlineType.BOLD;
        };
    }

    public List<Object> createSpans(final InlineRange range, final Style style) {
        switch (index) {
            case 0: {
                    List<Object> spans = CollectionsKt.arrayListOf(new BoldSpan(Typeface.BOLD));
                    // The color span is added only when the style sets a bold color; otherwise
                    // only the weight changes.
                    Number boldColor = style.boldColor;
                    if (boldColor != null) spans.add(new BoldColorSpan(boldColor.intValue()));
                    return spans;
            }
            case 1: {
                    List<Object> spans = CollectionsKt.arrayListOf(new ItalicSpan(Typeface.ITALIC));
                    Number italicColor = style.italicColor;
                    if (italicColor != null) spans.add(new ItalicColorSpan(italicColor.intValue()));
                    return spans;
            }
            // Index 5, and any index not listed, yields a single underline span.
            default: return CollectionsKt.listOf(new UnderlineMarkSpan());
            case 4: return CollectionsKt.listOf(new StrikethroughMarkSpan());
            // Spoilers always get both a text color and a background color from the style.
            case 3: return CollectionsKt.listOf(
                    new SpoilerColorSpan(style.spoilerColor),
                    new SpoilerBackgroundSpan(style.spoilerBackground));
            case 2: {
                    // Start from the style's link defaults; a matched rule replaces all five
                    // values at once.
                    int effectiveColor = style.linkColor;
                    boolean effectiveUnderline = style.linkUnderline;
                    int effectiveBackground = style.linkBackground;
                    Bitmap effectiveImage = null;
                    boolean effectiveTint = false;
                    String url = range.url;
                    // First rule whose pattern matches the link target
                    StyleRule matched = null;
                    // Links without a URL skip matching; rules are tried in list order and one
                    // with a null pattern never matches. For example, with rules for "github" then
                    // "com", the URL github.com picks the first.
                    if (url != null) {
                        for (StyleRule rule : style.rules) {
                            Regex p = rule.pattern;
                            if (p != null && p.containsMatchIn(url)) {
                                matched = rule;
                                break;
                            }
                        }
                    }
                    if (matched != null) {
                        effectiveColor = matched.color;
                        effectiveUnderline = matched.underline;
                        effectiveBackground = matched.background;
                        effectiveImage = matched.image;
                        effectiveTint = matched.tinted;
                    }
                    List<Object> spans = CollectionsKt.arrayListOf(new LinkColorSpan(effectiveColor));
                    if (effectiveUnderline) spans.add(new LinkUnderlineSpan());
                    // No background span is added when the color is transparent.
                    if (effectiveBackground != Color.TRANSPARENT) spans.add(new LinkBackgroundSpan(effectiveBackground));
                    if (effectiveImage != null)
                        spans.add(new ImageSpan(effectiveImage, effectiveTint ? effectiveColor : null));
                    return spans;
            }
        }
    }

    // Returns the list of span classes produced by this inline.
    public List<Class<?>> getSpanClasses() {
        // Each list includes the optional classes too, such as the link underline, background and
        // image spans.
        return switch (index) {
            case 0 -> CollectionsKt.listOf(BoldSpan.class, BoldColorSpan.class);
            case 1 -> CollectionsKt.listOf(ItalicSpan.class, ItalicColorSpan.class);
            default -> CollectionsKt.listOf(UnderlineMarkSpan.class);
            case 4 -> CollectionsKt.listOf(StrikethroughMarkSpan.class);
            case 3 -> CollectionsKt.listOf(SpoilerColorSpan.class, SpoilerBackgroundSpan.class);
            case 2 -> CollectionsKt.listOf(
                    LinkColorSpan.class,
                    LinkUnderlineSpan.class,
                    LinkBackgroundSpan.class,
                    ImageSpan.class);
        };
    }

    public StyleMergingConfig getMergingConfig() {
        // Every branch returns the same field, so the result does not depend on the index.
        return switch (index) {
            case 0, 1, 2, 3, 4 -> mergingConfig;
            default -> mergingConfig;
        };
    }
}
