/*
 * Opens the URI with FileSource.openStream, hashes it with HashEngine.hash and encodes the bytes.
 * The options supply the key and seed, so the algorithm branch is the one hash chooses.
 */
package hashing;

import app.hash.HashJob;
import app.hash.HashRequestOptions;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import streams.FileSource;

/**
 * Hashes what a URI points to by reading it as a stream.
 */
public final class UriHasher {
    public final ReactApplicationContext context;

    public UriHasher(ReactApplicationContext context) {
        this.context = context;
    }

    public String hashStream(String uri, String algorithm, HashRequestOptions options, HashJob job) throws IOException, NoSuchAlgorithmException {
        // The stream is closed even when hashing throws.
        try (InputStream stream = FileSource.openStream(context, uri)) {
            return FileSource.encode(HashEngine.hash(stream, algorithm, options.key, options.seed, job));
        }
    }
}
