/* Stand-in for CameraX's ConfigPair under its short name: the extended (a) and camera (b) configs. */
package X

class e_2(@JvmField val a: R.Y0_2?, @JvmField val b: R.Y0_2?)
