/* Stand-in for a renamed Compose animation value type. */
package B0

interface J_2
