package shared

/** What one watch callback needs: [first] the module, [second] its error listener, [id] the watch id. */
class Holder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val id: Int)
