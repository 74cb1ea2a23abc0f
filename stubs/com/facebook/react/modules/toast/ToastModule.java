// Stands in for React Native's com.facebook.react.modules.toast.ToastModule; a is its show-toast body.
package com.facebook.react.modules.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastModule {
    public final Context context;

    public ToastModule(Context context) {
        this.context = context;
    }

    /** Shows message for the given Toast duration. */
    public static void a(ToastModule module, String message, int duration) {
        Toast.makeText(module.context, message, duration).show();
    }
}
