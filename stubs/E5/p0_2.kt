/* Stand-in for a library's modifier list that SqlPlaceholderBuilder.accepts takes. */
package E5

class p0_2
