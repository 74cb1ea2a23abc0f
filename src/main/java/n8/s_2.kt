package n8

/**
 * Handles the commands that a scroll view receives from JavaScript.
 */
interface s_2 {
    fun scrollTo(view: Any?, data: t_2)

    fun scrollToEnd(view: Any?, data: u_2)

    fun flashScrollIndicators(view: Any?)
}

/** Where scrollTo goes, in pixels, and whether it animates. */
class t_2(@JvmField val x: Int, @JvmField val y: Int, @JvmField val animated: Boolean)

/** Whether scrollToEnd animates. */
class u_2(@JvmField val animated: Boolean)
