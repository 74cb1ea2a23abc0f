package app.runtime

import app.tree.TreeElement

/** The scope of a deep-recursive tree read. */
typealias RecursionScope = DeepRecursiveScope<Unit, TreeElement>
