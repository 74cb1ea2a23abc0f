/* Stand-in for the Android Image Cropper's (com.canhub.cropper) CropImageActivity: the crop screen (J0 options, K0 view, C setResult, z cropImage; on create it loads the bundle's source with its options; M0 the camera output uri, N0/O0 the gallery and camera launchers). */
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import app.bridge.CropHost;
import app.bridge.CropOptions;
import app.bridge.ImageHandle;

import cropper.CropImageOptions;
import cropper.CropResult;

public class CropImageActivity extends Activity implements ImageHandle, CropHost {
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

    /** The options the screen was opened with: aspect ratio and the output's uri, format and quality. */
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker's options set no initial crop window or rotation and do not skip the editing.
        J0 = new CropOptions(null, 0, false);
        K0 = new CropImageView(this);
        K0.N0 = this;
        K0.M0 = this;
        setContentView(K0);
        // Without a source the screen waits for the image-source chooser's pick.
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        if (bundle != null) {
            options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
            K0.setImageUriAsync(bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        }
    }

    /** Returns the cropped image's uri, or the error, to the caller and closes. */
    public void C(Uri uri, Exception error, int sampleSize) {
        setResult(error == null ? RESULT_OK : ERROR_RESULT, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropResult(uri, error)));
        finish();
    }

    /** Crops the loaded image into the options' output. */
    public void z() {
        K0.croppedImageAsync(options);
    }
}
