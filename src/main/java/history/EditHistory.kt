package history

/**
 * The undo and redo records of a text field, at most [capacity] kept.
 */
class EditHistory(val undoEntries: List<Any?>, val redoEntries: List<Any?>, val capacity: Int)
