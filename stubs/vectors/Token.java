// Stands in for a Compose token type (renamed vectors.Token) that a callback ignores.
package vectors;

public final class Token {
}
