package Hg

import expo.modules.kotlin.AppContext

/** The runtime that shared objects made for JavaScript belong to. */
class b_2(@JvmField val appContext: AppContext?)
