package location

/** Requests location updates at a priority; -1 asks for none in particular. */
class LocationProvider {
    @Volatile @JvmField var priority = 0

    fun setPriority(priority: Int) {
        this.priority = priority
    }
}
