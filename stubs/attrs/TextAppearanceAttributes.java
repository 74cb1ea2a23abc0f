// Stands in for Material's R.styleable (renamed attrs.TextAppearanceAttributes): the attributes of a bottom navigation bar.
package attrs;

import com.cyroria.cherrystudio_app.R;

public final class TextAppearanceAttributes {
    /** android:minHeight, compatShadowEnabled, itemHorizontalTranslationEnabled. */
    public static final int[] NAVIGATION_BAR = {android.R.attr.minHeight, R.attr.compatShadowEnabled, R.attr.itemHorizontalTranslationEnabled};

    private TextAppearanceAttributes() {
    }
}
