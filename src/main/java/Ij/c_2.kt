package Ij

/**
 * A class id: the class's fully qualified name.
 */
class c_2(@JvmField val fqName: String)
