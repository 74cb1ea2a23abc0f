package sheet

/**
 * The states of a sheet.
 */
enum class SheetState {
    PRESENTED,
    DISMISSING,
    DISMISSED
}
