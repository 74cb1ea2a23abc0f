/* Stand-in for CameraX's ExtensionsManager.Companion: a = start extensions availability for a camera; no vendor extensions here. */
package androidx.camera.extensions;

import android.content.Context;

import camera.CameraInfoSource;
import futures.Completer;

public final class ExtensionsManager$Companion {
    private ExtensionsManager$Companion() {
    }

    public static Object a(Context context, CameraInfoSource cameraInfo, Completer completer) {
        completer.set(null);
        return "Initialize extensions";
    }
}
