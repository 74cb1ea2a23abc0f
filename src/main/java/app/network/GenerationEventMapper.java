package app.network;

import kotlin.Unit;

import Ei.C_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class GenerationEventMapper implements Function1 {
    public final EventChannel channel;
    public final int generation;

    public GenerationEventMapper(EventChannel channel, int generation) {
        this.channel = channel;
        this.generation = generation;
    }

    /**
     * Adds the generation to each map before sending it as a change event, so receivers can tell
     * which generation produced it.
     */
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Ti.j_2.g(map, "it");
        this.channel.sendEvent("change", C_2.k(map, new Pair("generation", Integer.valueOf(this.generation))));
        return Unit.INSTANCE;
    }
}
