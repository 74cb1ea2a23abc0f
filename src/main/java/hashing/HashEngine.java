package hashing;

import app.hash.HashJob;
import app.hash.HmacSpec;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import net.openhft.hashing.LongHashFunction;
import net.openhft.hashing.LongTupleHashFunction;
import org.apache.commons.codec.digest.Blake3;

import streams.FileSource;

/**
 * Hashes streams in Java: plain digests, HMACs and keyed BLAKE3. The job is checked between
 * chunks, so a cancelled job stops a long read.
 */
public final class HashEngine {
    public final ReactApplicationContext context;

    public HashEngine(ReactApplicationContext context) {
        this.context = context;
    }

    public String digestStream(InputStream stream, String algorithm, Long seed, HashJob job) throws IOException, NoSuchAlgorithmException {
        return FileSource.encode(hash(stream, algorithm, null, seed, job));
    }

    public String macStream(InputStream stream, String algorithm, byte[] key, HashJob job) throws IOException, NoSuchAlgorithmException {
        return FileSource.encode(hash(stream, algorithm, key, null, job));
    }

    public String blake3KeyedStream(InputStream stream, byte[] key, HashJob job) throws IOException, NoSuchAlgorithmException {
        return FileSource.encode(hash(stream, "BLAKE3", key, null, job));
    }

    /** The raw digest of the stream: an HMAC for HMAC names, keyed BLAKE3 when a key is given. */
    public static byte[] hash(InputStream stream, String algorithm, byte[] key, Long seed, HashJob job) throws IOException, NoSuchAlgorithmException {
        HmacSpec mac = FileSource.macAlgorithm(algorithm);
        if (mac != null) {
            return hmac(stream, mac, key, job);
        }
        if (algorithm.equals("BLAKE3")) {
            Blake3 blake3 = key != null ? Blake3.initKeyedHash(key) : Blake3.initHash();
            byte[] buffer = new byte[65536];
            for (int n; (n = read(stream, buffer, job)) > 0; ) {
                blake3.update(buffer, 0, n);
            }
            return blake3.doFinalize(32);
        }
        if (algorithm.startsWith("XXH3")) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            for (int n; (n = read(stream, buffer, job)) > 0; ) {
                all.write(buffer, 0, n);
            }
            long s = seed != null ? seed : 0L;
            if (algorithm.equals("XXH3-128")) {
                long[] halves = LongTupleHashFunction.xx128(s).hashBytes(all.toByteArray());
                return ByteBuffer.allocate(16).putLong(halves[1]).putLong(halves[0]).array();
            }
            return ByteBuffer.allocate(8).putLong(LongHashFunction.xx3(s).hashBytes(all.toByteArray())).array();
        }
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
        byte[] block = key.length > spec.blockSize ? digest.digest(key) : key;
        block = Arrays.copyOf(block, spec.blockSize);
        byte[] inner = new byte[spec.blockSize];
        byte[] outer = new byte[spec.blockSize];
        for (int i = 0; i < spec.blockSize; i++) {
            inner[i] = (byte) (block[i] ^ 0x36);
            outer[i] = (byte) (block[i] ^ 0x5c);
        }
        digest.update(inner);
        byte[] buffer = new byte[65536];
        for (int n; (n = read(stream, buffer, job)) > 0; ) {
            digest.update(buffer, 0, n);
        }
        byte[] innerHash = digest.digest();
        digest.update(outer);
        return digest.digest(innerHash);
    }

    private static int read(InputStream stream, byte[] buffer, HashJob job) throws IOException {
        if (job != null) {
            job.throwIfCancelled();
        }
        return stream.read(buffer);
    }
}
