package effects

/**
 * Hosts a dialog; callback, when set, runs when the dialog asks to close.
 */
class DialogHost(@JvmField var callback: (() -> Unit)?)
