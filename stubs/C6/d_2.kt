/* Stand-in for Glide's connectivity monitor state (renamed): y the last known connectivity, X its listener. */
package C6

import s5.n_2

class d_2(@JvmField val X: n_2) {
    @JvmField
    var y = false
}
