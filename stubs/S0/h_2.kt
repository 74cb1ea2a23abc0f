/* Stand-in for a renamed Compose text-change collector and the values it captures. */
package S0

class h_2(
    @JvmField val length: Any?,
    @JvmField val session: Any?,
    @JvmField val scope: Any?,
    @JvmField val state: Any?,
    @JvmField val completion: Any?,
    @JvmField val kind: Int
)
