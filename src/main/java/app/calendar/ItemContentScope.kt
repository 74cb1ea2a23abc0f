package app.calendar

/** The scope one animated item's content is drawn in. */
class ItemContentScope
