/* Stand-in for kotlinx-serialization's JsonTreeReader and its lexer (renamed), over compact JSON text. */
package app.common

import app.runtime.RecursionScope
import app.traversal.ReadValueContinuation
import app.tree.TreeArray
import app.tree.TreeElement
import app.tree.TreeObject
import app.tree.TreePrimitive

class TreeReader(text: String) {
    val lexer = Lexer(text)

    /** Token codes: 0 unquoted literal, 1 string, 4 comma, 5 colon, 6 '{', 7 '}', 8 '[', 9 ']', 10 end. */
    class Lexer(private val text: String) {
        var position = 0

        fun peekToken(): Byte = when (text.getOrNull(position)) {
            null -> 10
            '"' -> 1
            ',' -> 4
            ':' -> 5
            '{' -> 6
            '}' -> 7
            '[' -> 8
            ']' -> 9
            else -> 0
        }

        fun fail(message: String): Nothing = throw IllegalStateException("$message at $position")

        fun consume(token: Byte) {
            if (peekToken() != token) fail("Expected token $token")
            position++
        }

        fun take(isString: Boolean): String {
            if (isString) {
                // Escapes are not decoded, so a backslash-quoted quote ends the string here;
                // kotlinx-serialization's lexer decodes escapes.
                val end = text.indexOf('"', position + 1)
                return text.substring(position + 1, end).also { position = end + 1 }
            }
            val end = text.indexOfAny(charArrayOf(',', ':', '}', ']'), position).let { if (it < 0) text.length else it }
            return text.substring(position, end).also { position = end }
        }
    }

    fun readValue(isString: Boolean): TreeElement = TreePrimitive(lexer.take(isString), isString)

    suspend fun readObject(scope: RecursionScope): TreeElement {
        lexer.consume(6)
        val entries = LinkedHashMap<String, TreeElement>()
        while (lexer.peekToken() != 7.toByte()) {
            val key = lexer.take(true)
            lexer.consume(5)
            @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
            entries[key] = scope.callRecursive(Unit)
            // Commas are optional and may trail here; kotlinx-serialization rejects a missing
            // comma and, by default, a trailing one.
            if (lexer.peekToken() == 4.toByte()) lexer.consume(4)
        }
        lexer.consume(7)
        return TreeObject(entries)
    }

    fun readArray(): TreeElement {
        lexer.consume(8)
        val items = ArrayList<TreeElement>()
        while (lexer.peekToken() != 9.toByte()) {
            items.add(read())
            if (lexer.peekToken() == 4.toByte()) lexer.consume(4)
        }
        lexer.consume(9)
        return TreeArray(items)
    }

    /** Reads one element, objects through a deep-recursive function. */
    fun read(): TreeElement = DeepRecursiveFunction(ReadValueContinuation(this)).invoke(Unit)
}
