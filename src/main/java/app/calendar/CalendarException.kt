package app.calendar

/** A calendar operation failed. */
class CalendarException(message: String, cause: Throwable?) : Exception(message, cause)
