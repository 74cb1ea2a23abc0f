/* Stand-in for a renamed Compose request handler. */
package o1

interface j_2
