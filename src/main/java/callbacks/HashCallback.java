/*
 * Lets the hash engine be called as a function of an opened InputStream. invoke casts its
 * argument, picks the engine call by kind and closes the stream on every path through
 * try-with-resources.
 */
package callbacks;

import app.hash.HashJob;

import hashing.HashEngine;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

/**
 * Hashes an opened stream with the engine and closes it: kind 8 a plain digest with an optional
 * seed, kind 9 an HMAC with a key.
 */
public final class HashCallback implements Function1<Object, Object> {
    public final HashEngine engine;
    public final String algorithm;
    public final Object keyOrSeed;
    public final HashJob job;
    public final int kind;

    public HashCallback(HashEngine engine, String algorithm, Object keyOrSeed, HashJob job, int kind) {
        this.engine = engine;
        this.algorithm = algorithm;
        this.keyOrSeed = keyOrSeed;
        this.job = job;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object stream) {
        try (InputStream input = (InputStream) stream) {
            // Only kind 9 takes the HMAC path, so every other kind gets a plain digest.
            if (kind == 9) {
                return engine.macStream(input, algorithm, (byte[]) keyOrSeed, job);
            }
            // keyOrSeed is cast to Long, so a null seed passes through, while a value of another
            // type throws ClassCastException inside the try.
            return engine.digestStream(input, algorithm, (Long) keyOrSeed, job);
        } catch (Exception e) {
            // Any exception, checked ones included, is rethrown unchanged, because
            // Function1.invoke declares no checked exceptions.
            throw HashCallback.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as it is.
     */
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
