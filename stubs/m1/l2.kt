/* Stand-in for a Material 3 tooltip state under its short name. */
package m1

class l2
