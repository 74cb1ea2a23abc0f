/* Stand-in for a renamed Compose text-selection tracker. */
package h1

open class x_2
