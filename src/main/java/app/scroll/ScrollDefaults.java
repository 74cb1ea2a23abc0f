/*
 * Provides a shared placeholder ScrollPosition and the composable helper that creates and
 * remembers a ScrollState. The placeholder is built once, when the class loads, with an empty
 * layout info, vertical orientation and zero counts.
 */
package app.scroll;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.db.support.ScrollSupport;

import app.factory.Initializer;

import app.functions.Producer;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.EmptyMarker;

import app.saveable.Saveables;

import app.spec.ScrollSpec;

import coroutine.LambdaCallback;
import coroutine.Orientation;

public abstract class ScrollDefaults {
    public static final ScrollPosition EMPTY_POSITION;

    static {
        EmptyLayoutInfo emptyLayoutInfo = new EmptyLayoutInfo();
        Orientation orientation = coroutine.Orientation.Vertical;
        ScrollSpec spec = ScrollSupport.defaultSpec();
        CoroutineScope scopeFromContext = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        EmptyList spans = EmptyList.INSTANCE;
        // The coroutine scope runs on the default dispatcher and is created once for this
        // placeholder, which also gets an empty span list and two fixed callbacks.
        EMPTY_POSITION = new ScrollPosition(null, 0, false, 0.0f, emptyLayoutInfo, 0.0f, false, scopeFromContext, spec, 0, new LambdaCallback(22), new LambdaCallback(23), spans, 0, 0, 0, orientation, 0, 0);
    }

    public static final ScrollState rememberScrollState(int initial, Composer composer, int defaults) {
        // Bit 0 of defaults means the initial value was not supplied, so it defaults to 0.
        if ((defaults & 1) != 0) {
            initial = 0;
        }
        Object[] objArr = new Object[0];
        io.sentry.internal.debugmeta.c_2 saver = ScrollState.saver;
        // The cached producer is rebuilt only when initial changes or the slot is still empty; it
        // is then passed with the saver to rememberSaveable, whose result is returned as the
        // ScrollState.
        boolean changed = ((ComposerImpl) composer).changed(initial) | ((ComposerImpl) composer).changed(0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object nextSlot = composerImpl.nextSlot();
        if (changed || nextSlot == EmptyMarker.Empty) {
            nextSlot = new Initializer(initial, 1);
            composerImpl.updateValue(nextSlot);
        }
        return (ScrollState) Saveables.rememberSaveable(objArr, saver, (Producer) nextSlot, composer, 0);
    }
}
