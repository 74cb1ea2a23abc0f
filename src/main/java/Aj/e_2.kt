package Aj

import expo.modules.kotlin.records.Record

/** One reminder to add: [X] its method (null for the default), [y] minutes before the start; JavaScript passes them as method and minutes. */
class e_2(method: Re.a?, minutes: Int) : Record {
    @JvmField val X: Re.a? = method
    @JvmField val y: Int = minutes
}
