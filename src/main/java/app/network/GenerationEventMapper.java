/*
 * Function object that forwards a map as a "change" event on its channel after adding a
 * "generation" entry with the stored number. For example, {type=add} with generation 3 is sent as
 * {type=add, generation=3}, and the added pair replaces any existing generation key.
 */
package app.network;

import kotlin.Unit;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GenerationEventMapper implements Function1 {
    public final EventChannel channel;
    public final int generation;

    public GenerationEventMapper(EventChannel channel, int generation) {
        this.channel = channel;
        this.generation = generation;
    }

    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "it");
        this.channel.sendEvent("change", MapsKt.plus(map, new Pair("generation", Integer.valueOf(this.generation))));
        return Unit.INSTANCE;
    }
}
