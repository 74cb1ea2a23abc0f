package observers

/**
 * An action and the set of values waiting for it.
 */
class IteratorEntry(@JvmField val values: SlotSet, @JvmField val action: (Any?) -> Unit) {
    /**
     * A hash set's slots: each metadata byte below 128 marks a filled slot of elements, 0x80 an
     * empty one.
     */
    class SlotSet(@JvmField var elements: Array<Any?>, @JvmField var metadata: LongArray) {
        fun clear() {
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            elements.fill(null)
        }
    }
}
