/* Stand-in for expo-ui's view hierarchy provider under its short name: a is the view group. */
package Ug

import android.view.ViewGroup

class q_2(@JvmField val a: ViewGroup)
