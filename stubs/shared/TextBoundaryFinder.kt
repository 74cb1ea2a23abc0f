/* Stand-in for Compose text's boundary finder (grapheme breaks), renamed. */
package shared

interface TextBoundaryFinder {
    fun previousBoundary(offset: Int, text: String): Int
}
