package app.state;

import android.graphics.Typeface;

/**
 * Told when a requested typeface arrives.
 */
public interface StateHolder {
    void onTypefaceChanged(Typeface typeface);
}
