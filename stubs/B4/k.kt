/* Stand-in for a renamed Compose holder whose x is the Mutex its block runs under. */
package B4

class k(@JvmField val x: Any?)
