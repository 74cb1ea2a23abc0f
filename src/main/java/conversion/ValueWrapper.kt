package conversion

/**
 * The scope a saver encodes in (stands for Compose's SaverScope); carries nothing the codecs read.
 */
interface ValueWrapper
