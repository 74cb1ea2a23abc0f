/* Stand-in for Material 3's DatePickerColors under its short name: v is the in-range container color. */
package m1

class K0_2(@JvmField val v: Long)
