/* Stand-in for a renamed CameraX camera-pipe state predicate (kind, completion, mask). */
package F

class a(@JvmField val kind: Int, @JvmField val completion: Any?, @JvmField val mask: Int)
