package app.camera

import java.util.function.Supplier

/**
 * Gives the host on request; the host itself is made or found by the supplier.
 */
class HostProvider(@JvmField val host: Supplier<*>)
