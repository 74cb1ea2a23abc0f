/* Stand-in for the Android Image Cropper's (com.canhub.cropper) CropImageActivity: the crop screen. */
package com.canhub.cropper;

import android.app.Activity;

public class CropImageActivity extends Activity {
    /** The request code of the image-source chooser. */
    public static final int P0 = 0;
}
