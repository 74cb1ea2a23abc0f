/* Stand-in for a renamed versioned value; d is its value. */
package oi

interface i_2 {
    fun d(): Any?
}
