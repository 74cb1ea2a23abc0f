package bridge;

/**
 * Where an image is picked from.
 */
public enum ImageSource {
    CAMERA, GALLERY
}
