package reflect

/** A delegated property of a class, as its delegate table lists it. */
interface PropertyRef
