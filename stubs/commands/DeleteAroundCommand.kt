/* Stand-in for Compose text's DeleteSurroundingTextCommand, renamed. */
package commands

data class DeleteAroundCommand(val lengthBeforeCursor: Int, val lengthAfterCursor: Int)
