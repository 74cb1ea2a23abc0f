// Stands in for react-native-screens' tab screen (renamed tabscreen.TabScreen): one tab, with its icons.
package tabscreen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class TabScreen extends FrameLayout {
    public Drawable icon;
    public Drawable selectedIcon;

    public TabScreen(Context context) {
        super(context);
    }
}
