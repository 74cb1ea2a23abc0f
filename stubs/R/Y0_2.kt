/* Stand-in for CameraX's UseCaseConfig under its short name: its options. */
package R

class Y0_2(@JvmField val options: Map<Any?, Any?>)
