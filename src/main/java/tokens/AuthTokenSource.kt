package tokens

/**
 * Gives the current auth token.
 */
fun interface AuthTokenSource {
    fun current(): Any?
}
