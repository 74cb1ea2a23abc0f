package usecase

import image.UseCaseKey

/** Use cases attached to cameras, keyed by use case. */
class UseCaseRegistry {
    @JvmField val lock = Any()
    @JvmField val entries: MutableMap<UseCaseKey, Any?> = HashMap()
}
