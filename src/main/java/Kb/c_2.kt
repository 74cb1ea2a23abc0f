package Kb

/** A component container: the component registered for a class. */
interface c_2 {
    fun a(type: Class<*>): Any?
}
