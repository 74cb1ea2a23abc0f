package Ia

/**
 * Writes one value into an encoder context.
 */
interface d_2 {
    fun a(value: Any?, encoderContext: Any?)
}

/** The context that encoders write to. */
interface e_2
