/* Stand-in for a renamed Compose runtime state holder. */
package holders

class ValueState(@JvmField var value: Any?)
