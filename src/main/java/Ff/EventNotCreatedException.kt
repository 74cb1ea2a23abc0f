package Ff

import expo.modules.kotlin.exception.CodedException

/** The event row was not written: insert gave no URI. */
class EventNotCreatedException : CodedException("ERR_EVENT_NOT_CREATED", "Failed to create event", null)
