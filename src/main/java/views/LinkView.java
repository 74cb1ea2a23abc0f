package views;

import android.content.Context;
import android.widget.TextView;

/**
 * A React Native text view whose link taps are sent to JavaScript as link events.
 */
public class LinkView extends TextView {
    public LinkView(Context context) {
        super(context);
    }
}
