package app.commands

/** A command carrying a plain value. */
class CommandA(@JvmField val value: Any?)
