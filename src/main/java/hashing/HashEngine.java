/*
 * Turns a stream into raw bytes through hash, which chooses HMAC, BLAKE3, XXH3 or a MessageDigest
 * by algorithm name; the public methods then encode those bytes with FileSource.encode. The
 * HmacComputer overrides require a key and go through hmacHex, which adds the HMAC- prefix to the
 * name before looking up its spec. Each chunk is read through read, so the job's cancellation
 * check runs before every 64 KiB read.
 */
package hashing;

import app.hash.HashJob;
import app.hash.HashRequestOptions;
import app.hash.HmacComputer;
import app.hash.HmacSpec;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.coroutines.Continuation;

import net.openhft.hashing.LongHashFunction;
import net.openhft.hashing.LongTupleHashFunction;
import org.apache.commons.codec.digest.Blake3;

import streams.FileSource;

/**
 * Hashes streams in Java: plain digests, HMACs and keyed BLAKE3. The job is checked between
 * chunks, so a cancelled job stops a long read.
 */
public final class HashEngine implements HmacComputer {
    public final ReactApplicationContext context;

    public HashEngine(ReactApplicationContext context) {
        this.context = context;
    }

    /**
     * The seed is read only for XXH3 names, and a null seed hashes with seed 0.
     */
    public String digestStream(InputStream stream, String algorithm, Long seed, HashJob job) throws IOException, NoSuchAlgorithmException {
        return FileSource.encode(hash(stream, algorithm, null, seed, job));
    }

    /**
     * For a name that is neither an HMAC name nor BLAKE3, the key is not read and the result is a
     * plain digest.
     */
    public String macStream(InputStream stream, String algorithm, byte[] key, HashJob job) throws IOException, NoSuchAlgorithmException {
        return FileSource.encode(hash(stream, algorithm, key, null, job));
    }

    public String blake3KeyedStream(InputStream stream, byte[] key, HashJob job) throws IOException, NoSuchAlgorithmException {
        return FileSource.encode(hash(stream, "BLAKE3", key, null, job));
    }

    /** The HMAC of the bytes over the named digest (SHA-256 gives HMAC-SHA-256), as hex. */
    @Override
    public String computeHmac(byte[] data, String algorithm, HashRequestOptions options, HashJob job) throws InvalidKeyException, NoSuchAlgorithmException {
        if (options.key == null) {
            throw new InvalidKeyException("HMAC requires a key");
        }
        return hmacHex(new ByteArrayInputStream(data), algorithm, options.key, job);
    }

    /** The HMAC of the file at path (a path, file or content URI); returns at once, never suspends. */
    @Override
    public Object computeHmacWithCallback(String path, String algorithm, HashRequestOptions options, HashJob job, Continuation continuation) {
        // This override declares no checked exceptions, so every failure is rethrown unchanged
        // through sneakyThrow.
        try {
            if (options.key == null) {
                throw new IllegalArgumentException("HMAC requires a key");
            }
            try (InputStream stream = FileSource.openStream(context, path)) {
                return hmacHex(stream, algorithm, options.key, job);
            }
        } catch (Exception e) {
            throw HashEngine.<RuntimeException>sneakyThrow(e);
        }
    }

    private static String hmacHex(InputStream stream, String algorithm, byte[] key, HashJob job) throws NoSuchAlgorithmException {
        // For example, SHA-256 is looked up as HMAC-SHA-256. A null spec means no HMAC is known
        // over that name.
        HmacSpec spec = FileSource.macAlgorithm("HMAC-" + algorithm);
        if (spec == null) {
            throw new NoSuchAlgorithmException("No HMAC over " + algorithm);
        }
        try {
            return FileSource.encode(hmac(stream, spec, key, job));
        } catch (IOException e) {
            throw HashEngine.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Erasure makes the cast a no-op, so the original checked exception is thrown as it is, while
     * the compiler sees T inferred as RuntimeException.
     */
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The raw digest of the stream: an HMAC for HMAC names, keyed BLAKE3 when a key is given. */
    public static byte[] hash(InputStream stream, String algorithm, byte[] key, Long seed, HashJob job) throws IOException, NoSuchAlgorithmException {
        // HMAC names are tried before every other branch, and hmac reads key.length, so these
        // names need a key.
        HmacSpec mac = FileSource.macAlgorithm(algorithm);
        if (mac != null) {
            return hmac(stream, mac, key, job);
        }
        if (algorithm.equals("BLAKE3")) {
            // Keyed or not, the hash is finished to 32 bytes.
            Blake3 blake3 = key != null ? Blake3.initKeyedHash(key) : Blake3.initHash();
            byte[] buffer = new byte[65536];
            // Each loop stops at the first read that returns 0 or less; -1 marks the end of the
            // stream.
            for (int n; (n = read(stream, buffer, job)) > 0; ) {
                blake3.update(buffer, 0, n);
            }
            return blake3.doFinalize(32);
        }
        if (algorithm.startsWith("XXH3")) {
            // XXH3 holds the whole stream in memory, because hashBytes takes a single array.
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            for (int n; (n = read(stream, buffer, job)) > 0; ) {
                all.write(buffer, 0, n);
            }
            long s = seed != null ? seed : 0L;
            if (algorithm.equals("XXH3-128")) {
                long[] halves = LongTupleHashFunction.xx128(s).hashBytes(all.toByteArray());
                // ByteBuffer writes big-endian, element 1 before element 0, which gives 16 bytes;
                // the 64-bit branch gives 8.
                return ByteBuffer.allocate(16).putLong(halves[1]).putLong(halves[0]).array();
            }
            return ByteBuffer.allocate(8).putLong(LongHashFunction.xx3(s).hashBytes(all.toByteArray())).array();
        }
        // Any other name goes to MessageDigest, which throws NoSuchAlgorithmException when no
        // provider knows it.
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] buffer = new byte[65536];
        for (int n; (n = read(stream, buffer, job)) > 0; ) {
            digest.update(buffer, 0, n);
        }
        return digest.digest();
    }

    /** HMAC (RFC 2104) over the spec's digest and block size. */
    private static byte[] hmac(InputStream stream, HmacSpec spec, byte[] key, HashJob job) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(spec.digestAlgorithm);
        // A key longer than the block is hashed first, and copyOf then pads it with zeros to
        // blockSize. With a block of 64, a 20-byte key gains 44 zero bytes.
        byte[] block = key.length > spec.blockSize ? digest.digest(key) : key;
        block = Arrays.copyOf(block, spec.blockSize);
        byte[] inner = new byte[spec.blockSize];
        byte[] outer = new byte[spec.blockSize];
        for (int i = 0; i < spec.blockSize; i++) {
            // 0x36 and 0x5c are the HMAC inner and outer pads, XORed into each key byte.
            inner[i] = (byte) (block[i] ^ 0x36);
            outer[i] = (byte) (block[i] ^ 0x5c);
        }
        digest.update(inner);
        byte[] buffer = new byte[65536];
        for (int n; (n = read(stream, buffer, job)) > 0; ) {
            digest.update(buffer, 0, n);
        }
        // digest() resets the MessageDigest, so the same instance hashes the outer pad and then
        // the inner hash.
        byte[] innerHash = digest.digest();
        digest.update(outer);
        return digest.digest(innerHash);
    }

    private static int read(InputStream stream, byte[] buffer, HashJob job) throws IOException {
        // A null job skips the cancellation check.
        if (job != null) {
            job.throwIfCancelled();
        }
        return stream.read(buffer);
    }
}
