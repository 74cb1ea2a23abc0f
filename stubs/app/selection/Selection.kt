/* Stand-ins for Compose focus/selection internals (renamed): a candidate node and a filtered item. */
package app.selection

interface Candidate {
    fun isActive(): Boolean
}

interface FilterItem
