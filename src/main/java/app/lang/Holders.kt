package app.lang

/** An int that a block and its caller share and both may change. */
class IntHolder {
    @JvmField
    var value: Int = 0
}

/** A value that a block and its caller share and both may change. */
class ObjectHolder {
    @JvmField
    var value: Any? = null
}
