/* Stand-in for a renamed Compose animation spec. */
package B0

interface j_2
