/*
 * Supplies type references through Producer.invoke, choosing by kind: kinds 0 and 1 give Promise,
 * 2 and 3 give primitive boolean, and 4 and any other kind give ImagePickerOptions. The six
 * constants cover kinds 0 to 5 in pairs.
 */
package app.bridge2;

import app.functions.Producer;
import reflection.TypeRefs;
import expo.modules.kotlin.Promise;

import expo.modules.imagepicker.ImagePickerOptions;

public final class TypeSupplier implements Producer {
    public static final TypeSupplier PROMISE_CLASS = new TypeSupplier(0);
    public static final TypeSupplier PROMISE_CLASS_2 = new TypeSupplier(1);
    public static final TypeSupplier BOOLEAN_CLASS = new TypeSupplier(2);
    public static final TypeSupplier BOOLEAN_CLASS_2 = new TypeSupplier(3);
    public static final TypeSupplier IMAGE_OPTIONS_CLASS = new TypeSupplier(4);
    public static final TypeSupplier IMAGE_OPTIONS_CLASS_2 = new TypeSupplier(5);
    public final int kind;

    public TypeSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TypeRefs.classOf(Promise.class);
            case 1:
                return TypeRefs.classOf(Promise.class);
            case 2:
                // Boolean.TYPE is the primitive boolean class, not java.lang.Boolean.
                return TypeRefs.classOf(Boolean.TYPE);
            case 3:
                return TypeRefs.classOf(Boolean.TYPE);
            case 4:
                return TypeRefs.classOf(ImagePickerOptions.class);
            default:
                return TypeRefs.classOf(ImagePickerOptions.class);
        }
    }
}
