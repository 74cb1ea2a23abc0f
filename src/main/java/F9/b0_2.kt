package F9

import util.LogFilter

/** Camera logging: f tells whether a level is logged for a tag. */
object b0_2 {
    @JvmStatic
    fun f(level: Int, tag: String): Boolean = LogFilter.isLoggable(level, tag)
}
