package slots

/**
 * A slot that a composed value is kept in.
 */
class ValueSlot
