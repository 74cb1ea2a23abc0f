/* Stand-in for a renamed Compose gesture callback. */
package g1

interface C_2
