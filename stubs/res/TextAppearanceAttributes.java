/* Stand-in for Material's R.styleable.MaterialTextAppearance (renamed res.TextAppearanceAttributes); callers read index 2 (android:lineHeight) and index 4 (lineHeight). */
package res;

import com.cyroria.cherrystudio_app.R;

public final class TextAppearanceAttributes {
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.letterSpacing, android.R.attr.lineHeight,
            android.R.attr.fontFeatureSettings, R.attr.lineHeight};

    private TextAppearanceAttributes() {
    }
}
