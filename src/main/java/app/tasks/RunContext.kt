package app.tasks

/** What a block runs with. */
class RunContext(@JvmField val value: Any?)
