/* Stand-in for an activity's metadata under its short name. */
package k2

class M0_2
