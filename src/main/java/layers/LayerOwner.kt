package layers

/**
 * Owns the drawing layers of a node.
 */
interface LayerOwner
