package app.anytype;

import app.jni.CppKind;

/**
 * A converter that tells the native side which kind of value it produces.
 */
public interface TypedConverter {
    CppKind cppKind();
}
