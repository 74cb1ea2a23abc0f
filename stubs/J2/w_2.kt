/* Stand-in for Compose UI's Constraints (obfuscated J2.w_2); used only as a parameter type. */
package J2

class w_2
