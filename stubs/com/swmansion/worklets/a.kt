/* Stand-in for a Worklets task (minified a): runs a block. */
package com.swmansion.worklets

class a(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
