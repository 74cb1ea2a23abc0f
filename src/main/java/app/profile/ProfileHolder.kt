package app.profile

import holders.ValueState

/** A profile value. */
class ProfileState(@JvmField val name: String?)

/** Holds the current profile in a state. */
class ProfileHolder(@JvmField val profile: ValueState)
