/* Stand-in for a Compose UI node interface (obfuscated j2.j_2); used only as a supertype. */
package j2

interface j_2
