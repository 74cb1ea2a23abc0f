/*
 * Converts editor state and edit history to nested lists and back, with the behavior chosen by
 * kind. Kind 1 turns an EditorState into text, selection start, selection end, and a pair holding
 * the pending edit record and the history encoded by EditHistoryCodec. Any other kind writes an
 * EditHistory as capacity, undo count, redo count, then every undo record followed by every redo
 * record. decode reads the same positions that encode writes, so any change to the layout must be
 * made on both sides.
 */
package app.serialization

import conversion.ValueResolver
import conversion.ValueWrapper
import history.EditHistory
import history.EditRecord
import io.sentry.internal.debugmeta.c_2
import state.MutableValue
import text.Ranges

class ListCodec(@JvmField val kind: Int) : Codec, ValueResolver {
  /**
   * Only kind 0 has a fixed label. Every other kind falls back to the default Object string.
   */
  override fun toString(): String = when (kind) {
    0 -> "TextFieldLineLimits.SingleLine"
    else -> super.toString()
  }

  // Ranges are packed into a Long: start in the high 32 bits, end in the low 32 bits.
  override fun encode(wrapper: ValueWrapper, value: Any?): Any? = when (kind) {
    1 -> {
      value as EditorState
      val text = value.current.text.toString()
      val selection = value.current.selection
      val selectionStart = (selection shr 32).toInt()
      val selectionEnd = (value.current.selection and 0xffffffffL).toInt()
      val undoState = value.undoState
      // The pending record comes from undoState.X. When it is null, the first element of the undo
      // pair is null, and decode reads that as no pending record.
      val pending = (undoState.X as MutableValue<*>).value as EditRecord?
      val wrapped: Any? = pending?.let { record ->
        listOf(
          record.index,
          record.before,
          record.after,
          (record.rangeBefore shr 32).toInt(),
          (record.rangeBefore and 0xffffffffL).toInt(),
          (record.rangeAfter shr 32).toInt(),
          (record.rangeAfter and 0xffffffffL).toInt(),
          record.time
        )
      }
      val history = undoState.y as EditHistory
      listOf(
        text,
        selectionStart,
        selectionEnd,
        listOf(wrapped, EditHistoryCodec.encode(wrapper, history))
      )
    }

    else -> {
      value as EditHistory
      buildList<Any?> {
        add(value.capacity)
        val undoEntries = value.undoEntries
        add(undoEntries.size)
        val redoEntries = value.redoEntries
        add(redoEntries.size)
        val recordCodec = EditRecord.CODEC
        // Undo entries are written before redo entries. decode tells the two groups apart using
        // only the counts at positions 1 and 2.
        for (index in 0..<undoEntries.size) add(recordCodec.encode(wrapper, undoEntries[index]))
        for (index in 0..<redoEntries.size) add(recordCodec.encode(wrapper, redoEntries[index]))
      }
    }
  }

  override fun decode(value: Any?): Any? = when (kind) {
    1 -> {
      value as List<*>
      val text = value[0]
      val selectionStart = value[1]
      val selectionEnd = value[2]
      val undoData = value[3]
      text as String
      // Rebuilds the single packed selection value from the two ints that encode split out of it.
      val selection = Ranges.pack(selectionStart as Int, selectionEnd as Int)
      val undoList = undoData!! as List<*>
      val pendingData = undoList[0]
      val historyData = undoList[1]
      // A null first element means there was no pending edit, so the record codec is skipped.
      val pending = if (pendingData != null) EditRecord.CODEC.decode(pendingData) as EditRecord? else null
      val history = EditHistoryCodec.decode(historyData!!) as EditHistory
      EditorState(
        text,
        selection,
        c_2(pending, history)
      )
    }

    else -> {
      value as List<*>
      // Casting to Number accepts any numeric type the serialized form gives back, not only Int.
      val capacity = (value[0] as Number).toInt()
      val undoCount = (value[1] as Number).toInt()
      val redoCount = (value[2] as Number).toInt()
      val recordCodec = EditRecord.CODEC
      val undoEntries = buildList {
        // With undo count 2 and redo count 1, undo records come from positions 3 and 4. The loop
        // below then reads the redo record at position 5.
        for (index in 3..<3 + undoCount) add(recordCodec.decode(value[index]))
      }

      val redoEntries = buildList {
        for (index in 3 + undoCount..<3 + undoCount + redoCount) add(recordCodec.decode(value[index]))
      }
      EditHistory(undoEntries, redoEntries, capacity)
    }
  }

  companion object {
    @JvmField
    val SINGLE_LINE = ListCodec(0)

    @JvmField
    val EDITOR_STATE = ListCodec(1)
  }
}
