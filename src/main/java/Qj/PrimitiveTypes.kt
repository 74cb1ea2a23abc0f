package Qj

/**
 * A JVM primitive kind and the class id [Y] of its wrapper.
 */
class c_2(@JvmField val Y: Ij.c_2?) {
    companion object {
        /** Reports a missing required value, by the number of the check that failed. */
        @JvmStatic
        fun a(check: Int) {
            throw IllegalStateException("Required value was null (check $check)")
        }
    }
}

/** The JVM name of a class id. */
class b_2(private val classId: Ij.c_2) {
    /** The internal name: the dotted name with slashes. */
    fun d(): String = classId.fqName.replace('.', '/')

    companion object {
        @JvmStatic
        fun b(classId: Ij.c_2): b_2 = b_2(classId)
    }
}
