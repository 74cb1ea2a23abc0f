// Stand-ins for renamed Compose layout types: the node that animates toward a target, and its state.
package app.layout

class TargetNode(@JvmField var target: Any? = null)

class TargetState(@JvmField var value: Any? = null)
