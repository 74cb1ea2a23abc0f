/*
 * Bundles the options for one hash request into a value type with field-wise equality, hashing and
 * text form. The options are an optional key, an optional seed and an mmap flag.
 */
package app.hash;

import format.TextAppender;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class HashRequestOptions {
    public final byte[] key;
    public final boolean mmap;
    public final Long seed;

    /**
     * The parameter order is seed, mmap, key, which differs from the field declaration order.
     */
    public HashRequestOptions(Long seed, boolean mmap, byte[] key) {
        this.key = key;
        this.seed = seed;
        this.mmap = mmap;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HashRequestOptions)) {
            return false;
        }
        HashRequestOptions hashRequestOptions = (HashRequestOptions) obj;
        return Intrinsics.areEqual(this.key, hashRequestOptions.key) && Intrinsics.areEqual(this.seed, hashRequestOptions.seed) && this.mmap == hashRequestOptions.mmap;
    }

    @Override
    public final int hashCode() {
        byte[] key = this.key;
        // A null key or a null seed contributes 0. The result is (keyHash * 31 + seedHash) * 31 +
        // mmapHash, so with no key, no seed and mmap false it is Boolean.hashCode(false), which is
        // 1237.
        int keyHash = (key == null ? 0 : Arrays.hashCode(key)) * 31;
        Long seed = this.seed;
        return Boolean.hashCode(this.mmap) + ((keyHash + (seed != null ? seed.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints a null key as "null" and prints key bytes as signed decimals, for
        // example [1, -2].
        String keyText = Arrays.toString(this.key);
        Long seed = this.seed;
        boolean mmap = this.mmap;
        StringBuilder builder = new StringBuilder("HashRequestOptions(key=");
        builder.append(keyText);
        builder.append(", seed=");
        builder.append(seed);
        builder.append(", mmap=");
        return TextAppender.append(builder, mmap, ")");
    }
}
