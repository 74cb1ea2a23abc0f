/* Stand-in for Compose foundation's CornerBasedShape under its short name. */
package M0

open class r0_2 : P1.Q_2
