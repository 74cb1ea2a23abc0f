package app.timing

import app.flow.Observable

/** Times the values its source emits. */
class MetricsTimer(@JvmField val source: Observable)
