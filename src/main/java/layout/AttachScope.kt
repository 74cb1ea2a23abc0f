package layout

/**
 * The owner a node is attached to.
 */
interface AttachScope
