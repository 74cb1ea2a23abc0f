package Ai

/**
 * A record that exposes its introspection data.
 */
interface Introspectable {
    val introspectionData: IntrospectionData
}
