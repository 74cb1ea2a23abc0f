package app.coroutine

/**
 * Orders the app's packages; kind 8 sorts them by class name, so the start sees them in the same
 * order on every run.
 */
class PackageOrdering(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues(a?.javaClass?.name, b?.javaClass?.name)
}
