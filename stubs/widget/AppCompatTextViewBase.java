/* Stand-in for androidx.appcompat's AppCompatTextView (renamed widget.AppCompatTextViewBase): a TextView. */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike AppCompatTextView, this stub adds no compat tint or text handling.
 */
public class AppCompatTextViewBase extends TextView {
    public AppCompatTextViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
