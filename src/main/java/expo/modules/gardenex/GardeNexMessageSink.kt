package expo.modules.gardenex

/**
 * Receives each message a bridge sandbox sends out, as UTF-8 bytes; the native runtime calls it.
 */
fun interface GardeNexMessageSink {
    fun onMessage(message: ByteArray)
}
