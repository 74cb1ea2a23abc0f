package app.location.errors

import errors.ModuleException

/** A location request failed; [kind] tells why: 8, no current location (ModuleException's 19). */
class LocationError(@JvmField val kind: Int) : ModuleException(if (kind == 8) 19 else kind)
