package app.text

import app.runtime.ValueHolder

/** Which text handle: the cursor, or a selection's start or end. */
enum class InputKind { Cursor, SelectionStart, SelectionEnd }

/** A scroll offset between 0 and a maximum. */
class SliderRange(@JvmField val offset: ValueHolder, @JvmField val maxOffset: ValueHolder)
