/* Stand-in for the Android Image Cropper's (com.canhub.cropper) CropImageActivity: the crop screen. */
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

public class CropImageActivity extends Activity {
    /** The request code of the image-source chooser. */
    public static final int P0 = 0;

    /** The uri the camera writes its picture to. */
    public Uri M0;

    /** Picks a gallery image of the given mime type (GetContent). */
    public final ActivityResultLauncher<String> N0 = new ActivityResultLauncher<String>() {
        @Override
        public void launch(String type) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type), 1);
        }
    };

    /** Takes a picture into the given uri (TakePicture). */
    public final ActivityResultLauncher<Uri> O0 = new ActivityResultLauncher<Uri>() {
        @Override
        public void launch(Uri output) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output), 2);
        }
    };
}
