package app.camera

/**
 * A host given by a HostProvider.
 */
interface HostValue
