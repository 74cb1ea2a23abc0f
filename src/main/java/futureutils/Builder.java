package futureutils;

import android.hardware.camera2.CameraAccessException;

import futures.Completer;

/**
 * Starts the work that settles a completer and gives a label for it.
 */
public interface Builder {
    Object attach(Completer completer) throws CameraAccessException;
}
