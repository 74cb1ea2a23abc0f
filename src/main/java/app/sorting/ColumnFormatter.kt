package app.sorting

/** The sort-order formatter under the name the media queries use: kinds 2 and 3 of the field converter. */
class ColumnFormatter(kind: Int) : (Any?) -> Any? by common.FieldConverter(kind)
