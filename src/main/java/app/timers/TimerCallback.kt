package app.timers

/** The press event of [owner] at the packed position [time]. */
class TimerCallback(@JvmField val owner: TimerOwner, @JvmField val time: Long) : c1.f_2()
