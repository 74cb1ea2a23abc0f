package handles;

import locals.StaticLocal;

/**
 * The local that provides the handle.
 */
public final class HandleLocals {
    public static final StaticLocal LOCAL = new StaticLocal();

    private HandleLocals() {
    }
}
