package Ai

/**
 * The introspection data of a record class; carries nothing its holders read.
 */
class IntrospectionData
