/*
 * Pairs a digest algorithm name with a block size as an immutable value with field-wise equality.
 */
package app.hash;

public final class HmacSpec {
    public final String digestAlgorithm;
    public final int blockSize;

    public HmacSpec(String digestAlgorithm, int blockSize) {
        this.digestAlgorithm = digestAlgorithm;
        this.blockSize = blockSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Both equals and hashCode dereference digestAlgorithm, so it must be non-null.
            return (obj instanceof HmacSpec) && this.digestAlgorithm.equals(((HmacSpec) obj).digestAlgorithm) && this.blockSize == ((HmacSpec) obj).blockSize;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * nameHash + blockSize, so the block size enters unchanged.
        return Integer.hashCode(this.blockSize) + (this.digestAlgorithm.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HmacSpec(digestAlgorithm=" + this.digestAlgorithm + ", blockSize=" + this.blockSize + ")";
    }
}
