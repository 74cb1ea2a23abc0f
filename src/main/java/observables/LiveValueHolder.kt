package observables

import androidx.lifecycle.C_2

/** Holds a live value. */
class LiveValueHolder(@JvmField val liveData: C_2)
