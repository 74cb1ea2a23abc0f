package app.core

/** Holds a text. */
class TextHolder(@JvmField val text: CharSequence) : pipeline.Observer
