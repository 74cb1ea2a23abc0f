package app.camera.holder

/** Holds a camera pipe instance. */
class PipeHandle(@JvmField val instance: Any?)
