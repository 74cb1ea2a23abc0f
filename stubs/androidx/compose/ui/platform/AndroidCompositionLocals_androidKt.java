// Stands in for Compose's androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (b: LocalView, the key of the hosting view).
package androidx.compose.ui.platform;

public final class AndroidCompositionLocals_androidKt {
    public static final Object b = new Object();

    private AndroidCompositionLocals_androidKt() {
    }
}
