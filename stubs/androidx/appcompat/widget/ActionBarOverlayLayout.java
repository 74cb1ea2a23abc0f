// Stands in for appcompat's ActionBarOverlayLayout with its obfuscated members: I0 the running hide animation, v0 whether it animates.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public Object I0;
    public boolean v0;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
