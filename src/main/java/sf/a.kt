package sf

/** A log level, finest first. */
enum class a { ALL, TRACE, VERBOSE, DEBUG, INFO, WARN, ERROR, FATAL }
