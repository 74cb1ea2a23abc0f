package app.collections.builders

import java.util.Collections

/**
 * Insertion-ordered set over the keys of [backing], which must start empty.
 */
class HashSetBuilder(backing: HashMapBuilder) : MutableSet<Any?> by Collections.newSetFromMap(backing)
