package og

/**
 * A module's holder: [c] is its definition data.
 */
class h_2(@JvmField val c: DefinitionData)

/** A module definition's data: [f] holds its entries. */
class DefinitionData(@JvmField val f: Iterable<*>)
