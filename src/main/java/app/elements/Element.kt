package app.elements

/** An element that a handler evaluates or converts. */
interface Element
