package location

/** Accuracy of a location request, from the lowest power use to the highest precision. */
enum class Builder {
    LOWEST,
    LOW,
    MEDIUM,
    HIGH,
}
