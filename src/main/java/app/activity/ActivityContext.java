package app.activity;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context an activity result contract builds its intent in.
 */
public class ActivityContext extends ContextWrapper {
    public ActivityContext(Context base) {
        super(base);
    }
}
