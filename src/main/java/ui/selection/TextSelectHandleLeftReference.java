/*
 * Kotlin function reference to TextView.getTextSelectHandleLeft, shared through INSTANCE. Calling
 * it with a TextView returns that view's left selection-handle drawable.
 */
package ui.selection;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextSelectHandleLeftReference extends FunctionReferenceImpl implements Function1 {
    public static final TextSelectHandleLeftReference INSTANCE = new TextSelectHandleLeftReference(1, TextView.class, "getTextSelectHandleLeft", "getTextSelectHandleLeft()Landroid/graphics/drawable/Drawable;", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.checkNotNullParameter(textView, "p0");
        return textView.getTextSelectHandleLeft();
    }

    /**
     * The arity, owner class, name and JVM signature are the metadata FunctionReferenceImpl uses
     * for reflection and for comparing references.
     */
    public TextSelectHandleLeftReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
