package Ti

/** A flag shared between a callback and its owner. */
class s_2 {
    @JvmField
    var x: Boolean = false
}
