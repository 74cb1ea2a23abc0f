package app.metrics

import app.flow.Observable

/** Collects the values its source emits. */
class MetricsCollector(@JvmField val source: Observable)
