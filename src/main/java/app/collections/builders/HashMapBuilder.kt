package app.collections.builders

/**
 * Insertion-ordered map that backs a [HashSetBuilder]: each element is a key.
 */
class HashMapBuilder(initialCapacity: Int) : LinkedHashMap<Any?, Boolean>(initialCapacity)
