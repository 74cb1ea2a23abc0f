package app.jni;

/**
 * The kinds of value the native side receives.
 */
public enum CppKind {
    MAP
}
