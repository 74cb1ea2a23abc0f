package app.runtime

/** Remembers values across compositions, in the order they are asked for. */
interface Composer

/**
 * Holds remembered values in slots read in order: each composition walks the slots again from
 * the start, and a slot not yet written reads as [EmptyMarker.Empty].
 */
class ComposerImpl : Composer {
    private val slots = ArrayList<Any?>()
    private var cursor = 0

    /** Starts the next composition at the first slot. */
    fun startComposition() {
        cursor = 0
    }

    fun nextSlot(): Any? = if (cursor < slots.size) slots[cursor++] else EmptyMarker.Empty.also { cursor++ }

    /** Writes the slot just read. */
    fun updateValue(value: Any?) {
        while (slots.size < cursor) slots.add(EmptyMarker.Empty)
        slots[cursor - 1] = value
    }

    /** Whether [value] differs from the one this slot remembered; the new value is kept. */
    fun changed(value: Int): Boolean {
        if (nextSlot() == value) return false
        updateValue(value)
        return true
    }
}

/** The value of a slot nothing has written yet. */
object EmptyMarker {
    @JvmField
    val Empty = Any()
}

/** An int that can change. */
class IntState(@Volatile var intValue: Int)

/** A float that can change. */
class ValueHolder(@Volatile var floatValue: Float)

/** The part of a composition that is composed again when what it read changes. */
interface RecomposeScope
