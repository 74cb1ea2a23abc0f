/*
 * Holds one shared set made with the smallest capacity, seven slots.
 */
package app.collection;

/**
 * Shared scatter sets.
 */
public final class ScatterSets {
    public static final ChunkHolder empty = new ChunkHolder(0);

    private ScatterSets() {
    }
}
