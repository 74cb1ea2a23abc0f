package Hg

/**
 * A JavaScript runtime's native side: [f] registers its shared objects.
 */
class a(@JvmField val f: A.c_2)
