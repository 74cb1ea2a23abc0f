package app.functions;

import kotlin.jvm.functions.Function0;

/**
 * A value made on demand. It is a Kotlin {@code () -> R}, so it can be given to {@code lazy}.
 */
public interface Producer<R> extends Function0<R> {
}
