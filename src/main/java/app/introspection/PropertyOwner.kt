package app.introspection

/**
 * The owner of an introspected property.
 */
interface PropertyOwner
