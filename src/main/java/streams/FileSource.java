package streams;

import android.content.Context;
import android.net.Uri;

import app.hash.HashRequestOptions;
import app.hash.HmacSpec;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The file hash's algorithm names, option checks, input streams and digest text.
 */
public final class FileSource {
    /** Plain digests; seeds apply to the XXH3 ones, keys to BLAKE3. */
    public static final List<String> DIGESTS = Arrays.asList("MD5", "SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512",
            "BLAKE3", "XXH3-64", "XXH3-128");

    private FileSource() {
    }

    /** The HMAC over a digest that algorithm names, such as HMAC-SHA-256, or null. */
    public static HmacSpec macAlgorithm(String algorithm) {
        if (!algorithm.startsWith("HMAC-")) {
            return null;
        }
        String digest = algorithm.substring(5);
        switch (digest) {
            case "MD5":
            case "SHA-1":
            case "SHA-224":
            case "SHA-256":
                return new HmacSpec(digest, 64);
            case "SHA-384":
            case "SHA-512":
                return new HmacSpec(digest, 128);
            default:
                return null;
        }
    }

    /** Rejects an unknown algorithm and options that the algorithm can't take. */
    public static void validate(String algorithm, HashRequestOptions options) {
        boolean mac = macAlgorithm(algorithm) != null;
        if (!mac && !DIGESTS.contains(algorithm)) {
            throw new IllegalArgumentException("Unsupported algorithm: " + algorithm);
        }
        if (mac && options.key == null) {
            throw new IllegalArgumentException(algorithm + " requires a key");
        }
        if (options.key != null && !mac && !algorithm.equals("BLAKE3")) {
            throw new IllegalArgumentException("A key is only used by HMAC and BLAKE3");
        }
        if (options.key != null && algorithm.equals("BLAKE3") && options.key.length != 32) {
            throw new IllegalArgumentException("A BLAKE3 key must be 32 bytes");
        }
        if (options.seed != null && !algorithm.startsWith("XXH3")) {
            throw new IllegalArgumentException("A seed is only used by XXH3");
        }
    }

    /** Opens a file path, a file URI or a content URI for reading. */
    public static InputStream openStream(Context context, String uriString) throws FileNotFoundException {
        Uri uri = Uri.parse(uriString);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.isEmpty()) {
            return new FileInputStream(uriString);
        }
        if (scheme.equalsIgnoreCase("file")) {
            return new FileInputStream(uri.getPath());
        }
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("Cannot open " + uriString);
        }
        return stream;
    }

    /** The digest as lowercase hex. */
    public static String encode(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
