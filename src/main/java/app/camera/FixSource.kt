package app.camera

/**
 * A source of the device's backported fixes; ConstantProvider(FixSource) reads them (variant 17).
 */
interface FixSource
