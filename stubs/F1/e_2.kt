/* Stand-in for Compose's saveable state holder under its short name. */
package F1

class e_2
