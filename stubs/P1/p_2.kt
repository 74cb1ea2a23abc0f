/* Stand-in for Compose's Outline under its short name. */
package P1

class p_2
