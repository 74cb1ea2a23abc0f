/* Stand-in for Firebase Messaging's topics executor holder: y the scheduled pool, Y the task it schedules. */
package com.google.firebase.messaging

import java.util.concurrent.ScheduledThreadPoolExecutor

class x_2(@JvmField val y: ScheduledThreadPoolExecutor, @JvmField val Y: Runnable)

/** A messaging service handle. */
class p_2
