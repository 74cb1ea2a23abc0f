/* Stand-in for a renamed Compose pointer-input cancel callback of a scope. */
package I0

class P0_2(@JvmField val scope: Any?)
