/* Stand-in for Glide's ConnectivityListener (renamed): told when connectivity changes. */
package s5

fun interface n_2 {
    fun a(isConnected: Boolean)
}
