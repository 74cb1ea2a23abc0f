// Stands in for CameraX's SmallDisplaySizeQuirk: a device whose reported display size is too small.
package androidx.camera.camera2.compat.quirk;

public final class SmallDisplaySizeQuirk {
}
