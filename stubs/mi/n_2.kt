/* Stand-in for a renamed import status. */
package mi

enum class n_2 { FINISHED, ALREADY_EXISTS }
