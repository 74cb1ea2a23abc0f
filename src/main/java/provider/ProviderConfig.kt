package provider

/**
 * How a provider builds its instances.
 */
class ProviderConfig(@JvmField val name: String)
