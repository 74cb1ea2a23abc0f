/* Stand-in for a renamed Compose update handler. */
package o1

interface f_2
