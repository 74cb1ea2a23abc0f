/* Stand-in for a renamed Compose pointer-input scope. */
package k2

interface J0_2
