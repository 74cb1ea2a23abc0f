package app.updatesdb;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Date;
import java.util.Map;

/**
 * A stored update: the server and headers it came with, when it was published and its manifest
 * metadata.
 */
public final class Entry {
    public Uri uri;
    public Map<String, String> headers;
    public Date timestamp;
    public JSONObject metadata;
}
