// Stands in for the themed context a tab bar is made with (renamed themes.ThemedContext).
package themes;

import android.content.Context;
import android.content.ContextWrapper;

public class ThemedContext extends ContextWrapper {
    public ThemedContext(Context base) {
        super(base);
    }
}
