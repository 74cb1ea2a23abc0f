package app.calendar

/** The layout node that animates toward its target with [animationSpec]. */
class TargetNode(@JvmField var animationSpec: B0.Z)
