package delegates

/**
 * Delegates to its source.
 */
class DelegateImpl(@JvmField val source: DelegateSource)
