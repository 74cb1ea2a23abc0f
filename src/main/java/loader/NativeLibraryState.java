package loader;

/**
 * Whether the CherryStudioUI native library has been loaded in this process.
 */
public final class NativeLibraryState {
    public static boolean loaded;

    private NativeLibraryState() {
    }
}
