package observables

import androidx.lifecycle.LiveData

/** Holds a live value. */
class LiveValueHolder(@JvmField val liveData: LiveData)
