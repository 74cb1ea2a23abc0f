package imaging;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** The drawable decoded from a file, content or resource uri, or null when it can't be read. */
    public static Drawable load(Context context, String uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            return Drawable.createFromStream(stream, uri);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
