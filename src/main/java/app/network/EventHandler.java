/*
 * Function object that unpacks an argument array and posts matching work to the owning
 * EventChannel's handler, so the work runs on that handler's thread instead of the caller's. Kind
 * 0 reads an int and posts an IntTask. Kind 1 reads a boolean and posts a DeferredTask that
 * toggles the subscriber. Any other kind ignores the array contents and posts a
 * NetworkCallbackReset that tears the subscriber down.
 */
package app.network;

import kotlin.Unit;

import app.jobs.IntTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventHandler implements Function1 {
    public final int kind;
    public final EventChannel owner;

    public EventHandler(EventChannel eventChannel, int i) {
        this.kind = i;
        this.owner = eventChannel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.kind;
        EventChannel eventChannel = this.owner;
        switch (i) {
            case 0:
                // Element 0 must be a Number for kind 0 and a Boolean for kind 1, or the cast
                // throws. A null array fails the not-null check before that.
                Object[] objArr = (Object[]) obj;
                Intrinsics.checkNotNullParameter(objArr, "<destruct>");
                int intValue = ((Number) objArr[0]).intValue();
                // Kind 0 returns the result of post. The other kinds return Unit.
                return eventChannel.handler.post(new IntTask(eventChannel, intValue, 1));
            case 1:
                Object[] objArr2 = (Object[]) obj;
                Intrinsics.checkNotNullParameter(objArr2, "<destruct>");
                z = ((Boolean) objArr2[0]).booleanValue();
                eventChannel.handler.post(new DeferredTask(eventChannel, z, 0));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((Object[]) obj, "it");
                eventChannel.handler.post(new NetworkCallbackReset(eventChannel, 0));
                return Unit.INSTANCE;
        }
    }
}
