// Stands in for androidx.activity.result.ActivityResultRegistry (ComponentActivity's registry) under its renamed members.
package activityresult;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import resultcallbacks.CallbackEntry;

public class TrackingActivity {
    public final Map<Integer, String> codeToKey = new HashMap<>();
    public final Map<String, CallbackEntry> callbacks = new HashMap<>();
    public final Map<String, Object> parsedResults = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();

    /**
     * Hands the result for requestCode to its launched callback once, or keeps it until one is
     * registered; false when the code is unknown.
     */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackEntry entry = callbacks.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(data);
        } else {
            parsedResults.remove(key);
            pendingResults.put(key, data);
        }
        return true;
    }
}
