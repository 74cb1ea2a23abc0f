package app.menu

/** The scope a menu's content is built in. */
interface ContentScope
