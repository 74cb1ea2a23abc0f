/*
 * Reads one element, picking the reader method from the lexer's peeked token. Only objects get the
 * RecursionScope; arrays and values are read directly.
 */
package app.traversal

import app.common.TreeReader
import app.runtime.RecursionScope
import app.tree.TreeElement

/** Reads one element at the reader's current token, recursing through [RecursionScope] for objects. */
class ReadValueContinuation(
    private val reader: TreeReader,
) : suspend (RecursionScope, Unit) -> TreeElement {

    override suspend fun invoke(scope: RecursionScope, unit: Unit): TreeElement {
        val lexer = reader.lexer
        // Any unlisted token ends in lexer.fail, whose result is what gets returned.
        return when (lexer.peekToken().toInt()) {
            1 -> reader.readValue(true)
            0 -> reader.readValue(false)
            6 -> reader.readObject(scope)
            8 -> reader.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
