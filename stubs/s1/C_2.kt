/* Stand-in for Compose runtime's DisposableEffectScope under its short name. */
package s1

class C_2
