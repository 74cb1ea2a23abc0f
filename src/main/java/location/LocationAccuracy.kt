package location

/** Accuracy of a location request, from the lowest power use to the highest precision. */
enum class LocationAccuracy {
    LOWEST,
    LOW,
    MEDIUM,
    HIGH,
}
