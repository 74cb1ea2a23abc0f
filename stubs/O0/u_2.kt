/* Stand-in for a Compose lazy layout measure context under its short name. */
package O0

class u_2
