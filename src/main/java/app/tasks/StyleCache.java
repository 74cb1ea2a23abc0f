package app.tasks;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.text.Regex;
import styles.ColorRule;

/**
 * The markdown style that the rich text spans read: bold, emphasis, code, highlight and link
 * settings. An empty family means none is set.
 */
public final class StyleCache {
    /** Typefaces by "family|style", shared by all caches. */
    public static final LinkedHashMap<String, Typeface> typefaceCache = new LinkedHashMap<>();

    public Integer boldColor;
    public int[] boldColorArray = new int[0];
    public String boldFontFamily = "";
    public String boldFontWeight = "bold";

    public Integer emphasisColor;
    public int[] emphasisColors = new int[0];
    public String emphasisFontFamily = "";
    public String emphasisFontStyle = "italic";

    public int codeColor;
    public float codeFontSize;
    public String codeFontFamily = "";

    public int highlightColor;
    public int defaultHighlightColor;
    public int highlightBackground;

    public int linkColor;
    public boolean linkUnderline;
    public int linkBackgroundColor;
    public String linkFontFamily = "";
    /** Per-link styles; the first pattern found in a link's url wins. */
    public final ArrayList<Pair<Regex, ColorRule>> linkRules = new ArrayList<>();

    /** The family's typeface in the given style, created once and then reused. */
    public Typeface getTypeface(int style, String family) {
        String key = family + "|" + style;
        synchronized (typefaceCache) {
            Typeface typeface = typefaceCache.get(key);
            if (typeface == null) {
                typeface = Typeface.create(family, style);
                typefaceCache.put(key, typeface);
            }
            return typeface;
        }
    }

    public Typeface resolveTypeface(int style, String family) {
        return getTypeface(style, family);
    }
}
