package app.introspection

/**
 * An introspected property.
 */
interface PropertyDescriptor
