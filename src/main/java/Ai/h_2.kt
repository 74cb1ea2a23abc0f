package Ai

/**
 * A record that exposes its introspection data.
 */
interface h_2 {
    val introspectionData: g_2
}
