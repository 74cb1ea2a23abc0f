/*
 * Receives a picture's result as a Bundle through onResult.
 */
package app.camera3;

import android.os.Bundle;

public interface PictureResultListener {
    void onResult(Bundle result);
}
