/* Stand-in for the Android Image Cropper's (com.canhub.cropper) CropImageActivity: the crop screen (J0 options, K0 view, C setResult, z cropImage; M0 the camera output uri, N0/O0 the gallery and camera launchers). */
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import app.bridge.CropHost;
import app.bridge.CropOptions;
import app.bridge.ImageHandle;

public class CropImageActivity extends Activity implements ImageHandle, CropHost {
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

    /** The result code of a failed crop. */
    public static final int ERROR_RESULT = 204;

    public CropOptions J0;
    public CropImageView K0;

    /** Returns the cropped image's uri, or the error, to the caller and closes. */
    public void C(Uri uri, Exception error, int sampleSize) {
        setResult(error == null ? RESULT_OK : ERROR_RESULT,
                new Intent().setData(uri).putExtra("CROP_IMAGE_EXTRA_SAMPLE_SIZE", sampleSize));
        finish();
    }

    /** Crops the loaded image as it stands. */
    public void z() {
        C(K0 != null ? K0.getImageUri() : null, null, K0 != null ? K0.v0 : 1);
    }
}
