/* Stand-in for a renamed Compose transition tracker. */
package G1

open class t_2
