/*
 * Supplies Kotlin type descriptors through Reflection.typeOf: index 0 gives PreviewOptions and any
 * other index gives String. The two shared instances match the argument types read by
 * QuickLookHandler's two branches.
 */
package quicklook;

import app.functions.Producer;

import kotlin.jvm.internal.Reflection;

import expo.modules.expoquicklook.PreviewOptions;

public final class TypeProvider implements Producer {

    public static final TypeProvider PREVIEW_OPTIONS_TYPE = new TypeProvider(0);
    public static final TypeProvider STRING_TYPE = new TypeProvider(1);

    public final int index;

    public TypeProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return Reflection.typeOf(
                        PreviewOptions.class
                );
            default:
                return Reflection.typeOf(String.class);
        }
    }
}
