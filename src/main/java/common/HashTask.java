package common;

import android.os.ParcelFileDescriptor;

import app.hash.HashJob;
import app.hash.HashRequestOptions;

import com.preeternal.filehash.ZigHasher;

import hashing.HashEngine;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;

import streams.FileSource;

/**
 * Hashes an opened input: kind 3 a stream with keyed BLAKE3 (engine, key, job), closing it;
 * kind 4 a file descriptor with the native engine (job, algorithm, options).
 */
public final class HashTask implements Function1<Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public HashTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        try {
            if (kind == 3) {
                try (InputStream stream = (InputStream) input) {
                    return ((HashEngine) first).blake3KeyedStream(stream, (byte[]) second, (HashJob) third);
                }
            }
            HashJob job = (HashJob) first;
            HashRequestOptions options = (HashRequestOptions) third;
            if (job != null) {
                job.throwIfCancelled();
            }
            Long seed = options.seed;
            byte[] digest = ZigHasher.INSTANCE.fileHashFd(((ParcelFileDescriptor) input).getFd(), (String) second, options.key,
                    seed != null ? seed : 0L, seed != null, job != null ? job.id : null);
            if (digest == null) {
                throw new IllegalStateException("Zig engine returned null digest");
            }
            if (job != null) {
                job.throwIfCancelled();
            }
            return FileSource.encode(digest);
        } catch (Exception e) {
            throw HashTask.<RuntimeException>sneakyThrow(e);
        }
    }

    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
