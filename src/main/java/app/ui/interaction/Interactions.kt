package app.ui.interaction

/** Takes interactions. */
fun interface InteractionSink {
    suspend fun emit(interaction: Any)
}

/** An interaction begins. */
class InteractionStart

/** The interaction [start] ends. */
class InteractionEnd(@JvmField val start: InteractionStart)
