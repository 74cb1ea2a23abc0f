package Lk

/** A client whose factory builds the default component. */
open class K_2
