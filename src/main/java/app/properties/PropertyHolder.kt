package app.properties

import reflection.PropertyAccessor

/** A property of a record: the record's accessor and the property's index. */
class PropertyHolder(@JvmField val target: PropertyAccessor, @JvmField val key: Int)
