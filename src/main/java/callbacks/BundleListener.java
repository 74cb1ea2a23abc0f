package callbacks;

import picture.PictureSavedListener;

/**
 * Receives a result packed into a Bundle.
 */
public interface BundleListener extends PictureSavedListener {
}
