package Aj

import expo.modules.kotlin.records.Record

/** One reminder to add: [method] its method (null for the default), [minutes] minutes before the start. */
class Alarm(method: Re.AlarmMethod?, minutes: Int) : Record {
    @JvmField val method: Re.AlarmMethod? = method
    @JvmField val minutes: Int = minutes
}
