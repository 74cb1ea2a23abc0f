package app.updates;

import android.net.Uri;

import java.util.Map;

/**
 * The update server and request headers the app is configured with.
 */
public final class Snapshot {
    public final Uri uri;
    public final Map<String, String> headers;

    public Snapshot(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
    }
}
