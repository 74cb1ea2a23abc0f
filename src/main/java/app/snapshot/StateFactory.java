/*
 * Gives Java callers observable Compose state through mutableStateOf with its default policy; the
 * private constructor keeps it uninstantiable.
 */
package app.snapshot;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableStateKt;

/**
 * Makes observable state.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState<Object> mutableState(Object value) {
        return MutableStateKt.mutableStateOf(value);
    }
}
