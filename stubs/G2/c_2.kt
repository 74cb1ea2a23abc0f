/* Stand-in for a Compose theme context under its short name. */
package G2

class c_2
