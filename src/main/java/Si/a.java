package Si;

import kotlin.jvm.functions.Function0;

/**
 * A value made on demand.
 */
public interface a<R> extends Function0<R> {
}
