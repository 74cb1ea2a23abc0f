package app.nodes

import app.timers.TimerOwner

/** The value the node holds under [key], or null. */
fun TimerOwner.lookup(key: Any): d1.e_2? = locals[key] as d1.e_2?
