/* Stand-in for a renamed Compose read lambda (field, kind). */
package Uh

class A0_2(@JvmField val field: Any?, @JvmField val kind: Int)
