// Stands in for react-native-screens' tab screen (renamed tabscreen.TabScreen): one tab, with its icons.
package tabscreen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class TabScreen extends FrameLayout {
    public Drawable icon;
    public Drawable selectedIcon;
    /** The key the navigation state names this tab by, and its title in the tab bar. */
    public String tabKey;
    public String title;

    public TabScreen(Context context) {
        super(context);
    }
}
