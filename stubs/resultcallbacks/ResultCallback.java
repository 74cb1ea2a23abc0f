// Stands in for androidx.activity.result.ActivityResultCallback.
package resultcallbacks;

public interface ResultCallback {
    void onResult(Object result);
}
