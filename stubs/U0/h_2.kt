/* Stand-in for a renamed Compose request value. */
package U0

interface h_2
