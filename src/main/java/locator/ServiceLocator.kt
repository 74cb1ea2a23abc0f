package locator

/** Gives services by type. */
class ServiceLocator(private val services: Map<Class<*>, Any>) {
    fun get(type: Class<*>): Any? = services[type]
}
