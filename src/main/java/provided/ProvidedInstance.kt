package provided

import core.Dependency
import provider.ProviderConfig

/**
 * An instance a provider built from its config and dependency.
 */
class ProvidedInstance(@JvmField val config: ProviderConfig, @JvmField val dependency: Dependency)
