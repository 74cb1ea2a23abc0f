package app.text

/** A text field's value: its text and its packed selection. */
class Snapshot(@JvmField val text: String, @JvmField val selection: Long) {
    companion object {
        /** A copy with the given text and selection; [mask] tells which are kept from [value]. */
        @JvmStatic
        fun copy(value: Snapshot, text: String, selection: Long, mask: Int): Snapshot =
            Snapshot(if (mask and 1 != 0) value.text else text, if (mask and 2 != 0) value.selection else selection)
    }
}
