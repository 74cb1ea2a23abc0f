/* Stand-in for Glide's ConnectivityListener: told when connectivity changes. */
package s5

fun interface ConnectivityListener {
    fun onConnectivityChanged(isConnected: Boolean)
}
