/* Stand-in for kotlinx-serialization's JsonElement (renamed): a JSON value as a tree. */
package app.tree

sealed class TreeElement

data class TreePrimitive(val content: String, val isString: Boolean) : TreeElement()

data class TreeArray(val items: List<TreeElement>) : TreeElement()

data class TreeObject(val entries: Map<String, TreeElement>) : TreeElement()
