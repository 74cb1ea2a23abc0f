package ib

import cb.d_2 as Provider
import cb.f_2 as Clock

/** A component built from its three dependencies. */
class b_2(@JvmField val a: d_2?, @JvmField val b: Provider?, @JvmField val c: Clock?)

/** A dependency of [b_2]. */
interface d_2
