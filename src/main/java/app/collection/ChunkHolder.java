package app.collection;

import java.util.Arrays;

/**
 * A hash set laid out as a scatter set: slot i's element is elements[i], and its control byte is
 * byte i % 8 of metadata[i / 8]. A full slot's byte is below 128 (7 bits of the hash), an empty
 * one is 0x80, a deleted one 0xFE, and the byte after the last slot is the sentinel 0xFF.
 */
public final class ChunkHolder {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;

    public long[] metadata;
    public Object[] elements;
    public int size;
    private int capacity;

    public ChunkHolder(int initialCapacity) {
        int capacity = 7;
        while (capacity < initialCapacity) {
            capacity = capacity * 2 + 1;
        }
        init(capacity);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        elements = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        setByte(capacity, 0xFFL);
        size = 0;
    }

    private long byteAt(int index) {
        return (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFFL;
    }

    private void setByte(int index, long value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | (value << shift);
    }

    private static int hash(Object element) {
        int h = element != null ? element.hashCode() * -862048943 : 0;
        return h ^ (h << 16);
    }

    private int find(Object element) {
        int index = Math.floorMod(hash(element) >>> 7, capacity);
        for (int probe = 0; probe < capacity; probe++) {
            long control = byteAt(index);
            if (control == EMPTY) {
                return -1;
            }
            if (control < 0x80L && java.util.Objects.equals(elements[index], element)) {
                return index;
            }
            index = (index + 1) % capacity;
        }
        return -1;
    }

    /** Adds the element; false when it was already there. */
    public boolean add(Object element) {
        if (find(element) >= 0) {
            return false;
        }
        if (size + 1 > capacity * 7 / 8) {
            Object[] old = elements;
            long[] oldMetadata = metadata;
            int oldCapacity = capacity;
            init(capacity * 2 + 1);
            for (int i = 0; i < oldCapacity; i++) {
                if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                    add(old[i]);
                }
            }
        }
        int index = Math.floorMod(hash(element) >>> 7, capacity);
        while (byteAt(index) < 0x80L) {
            index = (index + 1) % capacity;
        }
        elements[index] = element;
        setByte(index, hash(element) & 0x7F);
        size++;
        return true;
    }

    public void put(Object element) {
        add(element);
    }

    /** Removes the element; false when it was not there. */
    public boolean remove(Object element) {
        int index = find(element);
        if (index < 0) {
            return false;
        }
        elements[index] = null;
        setByte(index, DELETED);
        size--;
        return true;
    }
}
