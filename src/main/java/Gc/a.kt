package Gc

/** Marks a component registrar. */
interface a
