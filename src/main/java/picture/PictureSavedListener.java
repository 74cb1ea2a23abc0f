package picture;

import app.camera3.PictureResultListener;

/**
 * Told when a taken picture is saved, with the saved picture's Bundle.
 */
public interface PictureSavedListener extends PictureResultListener {
}
