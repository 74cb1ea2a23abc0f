/* Stand-in for androidx.activity's predictive back callback (renamed): x whether it is enabled. */
package e

open class e_2 {
    @JvmField
    var x: Boolean = false
}
