/*
 * Checks that ListCodec saves an EditorState, with its pending edit and its undo history, into a
 * list and restores it field by field.
 */
package app.serialization

import conversion.ValueWrapper
import history.EditHistory
import history.EditRecord
import io.sentry.internal.debugmeta.c_2
import org.junit.Assert.assertEquals
import org.junit.Test

class ListCodecTest {
    /**
     * ValueWrapper needs no members here, so an empty object is enough to call encode with.
     */
    private val wrapper = object : ValueWrapper {}

    @Test
    fun editorStateSurvivesSaveAndRestore() {
        val pending = EditRecord(2, "a", "bc", (1L shl 32) or 3L, (4L shl 32) or 5L, 99L)
        val undo = listOf(EditRecord(0, "", "x", 0L, 1L, 1L), EditRecord(1, "x", "", 1L, 0L, 2L))
        val redo = listOf(EditRecord(3, "y", "z", 2L, 2L, 3L))
        val state = EditorState("hello", (3L shl 32) or 7L, c_2(pending, EditHistory(undo, redo, 100)))

        val saved = ListCodec.EDITOR_STATE.encode(wrapper, state) as List<*>
        // The packed selection (3 shl 32) or 7 is saved as its two halves, 3 then 7, right after
        // the text.
        assertEquals(listOf("hello", 3, 7), saved.take(3))
        val restored = ListCodec.EDITOR_STATE.decode(saved) as EditorState

        assertEquals("hello", restored.current.text)
        assertEquals((3L shl 32) or 7L, restored.current.selection)
        assertEquals(pending, restored.undoState.X.value)
        val history = restored.undoState.y as EditHistory
        // The restored history keeps both the undo and redo lists in their original order.
        assertEquals(undo to redo, history.undoEntries to history.redoEntries)
        assertEquals(100, history.capacity)
        // SINGLE_LINE is also expected to print as the name shown.
        assertEquals("TextFieldLineLimits.SingleLine", ListCodec.SINGLE_LINE.toString())
    }
}
