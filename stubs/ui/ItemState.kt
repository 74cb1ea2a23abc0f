/* Stand-ins for renamed Compose UI item state and value holder. */
package ui

class ItemState

class ValueHolder(@JvmField var value: Any?)
