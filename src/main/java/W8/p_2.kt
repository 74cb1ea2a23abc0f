package W8

import T8.c_2

/**
 * Makes transports that send events of one named source with an encoding and a transformer.
 */
interface p_2 {
    fun a(name: String, encoding: c_2, transformer: Any?): Any?
}
