package app.theme

import app.colors.ColorKey

/** A themed entry, found by its colour key. */
class ThemeHolder(@JvmField val key: ColorKey?)
