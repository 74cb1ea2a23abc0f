/*
 * Wraps a function so that it runs on a Closeable argument, which is then always passed to
 * CloseableUtils.closeFinally: with the caught throwable, rethrown afterwards, when the function
 * throws, or with null when it returns.
 */
package adapters;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

import streams.CloseableUtils;

/**
 * Runs a function on an opened resource and closes the resource afterwards (kind 8).
 */
public final class LambdaAdapter implements Function1<Object, Object> {
    public final int kind;
    public final Function1<Object, Object> function;

    public LambdaAdapter(int kind, Function1<Object, Object> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object resource) {
        // A non-Closeable argument fails this cast before the function runs.
        Closeable closeable = (Closeable) resource;
        Object result;
        try {
            result = function.invoke(closeable);
        } catch (Throwable thrown) {
            CloseableUtils.closeFinally(closeable, thrown);
            throw thrown;
        }
        CloseableUtils.closeFinally(closeable, null);
        return result;
    }
}
