/* Stand-in for a renamed Compose update value. */
package U0

interface a
