package app.timerkeys

/** The key under which a node finds its press detector. */
object TimerKey
