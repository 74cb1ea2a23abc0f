/* Stand-ins for Compose UI layout types under their short names: measure scopes (the placeable k0_2 and its placement scope j0_2 are in their own files). */
package h2

interface u_2 {
    /** Whether the measure pass is a lookahead. */
    fun f0(): Boolean
}

interface V_2 : u_2
