package providers

/**
 * Gives the rectangle to bring into view, or null when there is none.
 */
interface DigestProvider : () -> Any?
