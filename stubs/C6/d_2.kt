/* Stand-in for Glide's connectivity monitor state (renamed): the last known connectivity and its listener. */
package C6

import s5.ConnectivityListener

class d_2(@JvmField val listener: ConnectivityListener) {
    @JvmField
    var isConnected = false
}
