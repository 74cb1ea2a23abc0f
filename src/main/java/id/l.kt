package id

import Kb.c_2

/** A component factory: builds its component from the container's other components. */
interface l {
    fun i(container: c_2): Any?
}
