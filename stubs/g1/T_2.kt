/* Stand-in for a renamed Compose gesture handler target. */
package g1

open class T_2
