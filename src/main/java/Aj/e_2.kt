package Aj

/** One reminder to add: [X] its method (null for the default), [y] minutes before the start. */
class e_2(@JvmField val X: Re.a?, @JvmField val y: Int)
