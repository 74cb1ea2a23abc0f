package config

/** Which app value a tag reads: 0 target SDK, 1 minimum SDK, 2 device type, others the installer. */
class AppConfig(@JvmField val kind: Int)
