package delegates

/**
 * What a DelegateImpl delegates to.
 */
interface DelegateSource
