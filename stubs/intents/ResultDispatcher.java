// Stands in for androidx's activity-result dispatch (ActivityResultRegistry.dispatchResult) as an interface.
package intents;

import android.content.Intent;

public interface ResultDispatcher {
    boolean dispatch(int requestCode, int resultCode, Intent data);
}
